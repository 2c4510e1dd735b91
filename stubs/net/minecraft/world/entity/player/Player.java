// Stand-in for Minecraft's Player: inventory, open menu, hunger and chat.
package net.minecraft.world.entity.player;

import host.Launcher;

import java.util.UUID;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.level.Level;

public abstract class Player extends LivingEntity {
    // null while no menu but the player's own inventory is open
    public AbstractContainerMenu f_36096_;
    public int foodLevel = 20;
    private final Inventory inventory = new Inventory(this);

    protected Player(Level level, String name, UUID uuid) {
        super(level, name, uuid);
    }

    public Inventory m_150109_() {
        return inventory;
    }

    public void eat(FoodProperties food) {
        foodLevel = Math.min(20, foodLevel + food.nutrition());
    }

    public void m_213846_(Component message) {
        Launcher.print("[chat to " + name + "] " + message.getString().replaceAll("§.", ""));
    }
}
