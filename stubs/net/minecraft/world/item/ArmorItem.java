// Stand-in for Minecraft's ArmorItem: a kind of item that the bag's tabs sort by.
package net.minecraft.world.item;

public class ArmorItem extends Item {
    public ArmorItem(Properties properties) {
        super(properties);
    }
}
