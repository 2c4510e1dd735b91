// Stand-in for Minecraft's ItemEntity: an item stack lying in the world.
package net.minecraft.world.entity.item;

import java.util.UUID;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class ItemEntity extends Entity {
    private final ItemStack stack;

    /**
     * No random starting motion is given here, unlike Minecraft's constructor.
     */
    public ItemEntity(Level level, double x, double y, double z, ItemStack stack) {
        super(level, "item", UUID.randomUUID());
        this.x = x;
        this.y = y;
        this.z = z;
        this.stack = stack;
    }

    public ItemStack m_32055_() {
        return stack;
    }
}
