// Stand-in for Minecraft's TieredItem: a kind of item that the bag's tabs sort by.
package net.minecraft.world.item;

public class TieredItem extends Item {
    public TieredItem(Properties properties) {
        super(properties);
    }
}
