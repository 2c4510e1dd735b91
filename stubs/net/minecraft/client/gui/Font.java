// Stand-in for Minecraft's Font: a monospaced font, 6 pixels a character.
package net.minecraft.client.gui;

public class Font {
    public final int f_92710_ = 9;

    public int width(String text) {
        return text.length() * 6;
    }
}
