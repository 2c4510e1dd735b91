// Stand-in for Minecraft's CreativeModeTab, the kind of a tab key.
package net.minecraft.world.item;

public class CreativeModeTab {
}
