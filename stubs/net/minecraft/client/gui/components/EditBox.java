// Stand-in for Minecraft's EditBox: a text field that a click focuses.
package net.minecraft.client.gui.components;

import java.util.function.Consumer;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.events.GuiEventListener;
import net.minecraft.network.chat.Component;

import org.lwjgl.glfw.GLFW;

public class EditBox implements GuiEventListener {
    private final Font font;
    private final int x;
    private final int y;
    private final int width;
    private final int height;
    private String value = "";
    private int maxLength = 32;
    private boolean bordered = true;
    private boolean visible = true;
    private boolean focused;
    private int textColor = 0xE0E0E0;
    private Consumer<String> responder;

    public EditBox(Font font, int x, int y, int width, int height, Component message) {
        this.font = font;
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    public void m_94199_(int maxLength) {
        this.maxLength = maxLength;
    }

    public void m_94182_(boolean bordered) {
        this.bordered = bordered;
    }

    public void m_94194_(boolean visible) {
        this.visible = visible;
    }

    public void m_94202_(int textColor) {
        this.textColor = textColor;
    }

    public void m_94151_(Consumer<String> responder) {
        this.responder = responder;
    }

    public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        if (!visible) return;
        if (bordered) graphics.m_280509_(x - 1, y - 1, x + width + 1, y + height + 1, 0xFFA0A0A0);
        graphics.m_280488_(font, value + (focused ? "_" : ""), x, y, textColor);
    }

    @Override
    public boolean m_6375_(double mouseX, double mouseY, int button) {
        focused = visible && mouseX >= x && mouseX < x + width && mouseY >= y && mouseY < y + height;
        return focused;
    }

    @Override
    public boolean charTyped(char c) {
        // Every character is accepted; Minecraft drops characters not allowed in chat.
        if (!focused || value.length() >= maxLength) return false;
        setValue(value + c);
        return true;
    }

    @Override
    public boolean m_7933_(int keyCode, int scanCode, int modifiers) {
        // Only Backspace at the end of the text is handled; Minecraft's box also moves a cursor,
        // selects text and deletes at the cursor.
        if (!focused || keyCode != GLFW.GLFW_KEY_BACKSPACE || value.isEmpty()) return false;
        setValue(value.substring(0, value.length() - 1));
        return true;
    }

    @Override
    public boolean m_93696_() {
        return focused;
    }

    private void setValue(String value) {
        this.value = value;
        if (responder != null) responder.accept(value);
    }
}
