// Stand-in for Minecraft's ChatFormatting: the text colours the mod and item rarities use.
package net.minecraft;

public enum ChatFormatting {
    WHITE(0xFFFFFF), YELLOW(0xFFFF55), LIGHT_PURPLE(0xFF55FF), DARK_PURPLE(0xAA00AA);

    public final int color;

    ChatFormatting(int color) {
        this.color = color;
    }
}
