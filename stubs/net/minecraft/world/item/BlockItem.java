// Stand-in for Minecraft's BlockItem: a kind of item that the bag's tabs sort by.
package net.minecraft.world.item;

public class BlockItem extends Item {
    public BlockItem(Properties properties) {
        super(properties);
    }
}
