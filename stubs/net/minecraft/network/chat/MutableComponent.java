// Stand-in for Minecraft's MutableComponent: text with a style.
package net.minecraft.network.chat;

import host.Resources;

import net.minecraft.ChatFormatting;

public class MutableComponent implements Component {
    private final String text;
    private final boolean translatable;
    public ChatFormatting style;

    MutableComponent(String text, boolean translatable) {
        this.text = text;
        this.translatable = translatable;
    }

    public MutableComponent m_130940_(ChatFormatting style) {
        // Replaces the style; Minecraft merges formats into it.
        this.style = style;
        return this;
    }

    @Override
    public String getString() {
        return translatable ? Resources.translate(text) : text;
    }
}
