// Stand-in for Minecraft's TooltipFlag, passed through to tooltips.
package net.minecraft.world.item;

public interface TooltipFlag {
}
