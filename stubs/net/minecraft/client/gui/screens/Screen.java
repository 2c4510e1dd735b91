// Stand-in for Minecraft's Screen: title, size, widgets and the input they get.
package net.minecraft.client.gui.screens;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.events.GuiEventListener;
import net.minecraft.network.chat.Component;

import org.lwjgl.glfw.GLFW;

public abstract class Screen implements GuiEventListener {
    public final Component f_96539_;
    public int f_96543_;
    public int f_96544_;
    protected Font f_96547_;
    private Minecraft minecraft;
    private final List<GuiEventListener> children = new ArrayList<>();

    protected Screen(Component title) {
        this.f_96539_ = title;
    }

    public final void init(Minecraft minecraft, int width, int height) {
        this.minecraft = minecraft;
        this.f_96547_ = minecraft.font;
        this.f_96543_ = width;
        this.f_96544_ = height;
        children.clear();
        m_7856_();
    }

    protected void m_7856_() {
    }

    public void m_7861_() {
    }

    public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
    }

    public void m_280273_(GuiGraphics graphics) {
        graphics.m_280509_(0, 0, f_96543_, f_96544_, 0xC0101010);
    }

    protected <T extends GuiEventListener> T m_7787_(T widget) {
        children.add(widget);
        return widget;
    }

    public static boolean m_96638_() {
        return Minecraft.m_91087_().shiftDown;
    }

    public Minecraft getMinecraft() {
        return minecraft;
    }

    // Every widget hears the click, so a click elsewhere takes the focus off a text field.
    @Override
    public boolean m_6375_(double mouseX, double mouseY, int button) {
        boolean handled = false;
        for (GuiEventListener child : children) handled |= child.m_6375_(mouseX, mouseY, button);
        return handled;
    }

    @Override
    public boolean m_7933_(int keyCode, int scanCode, int modifiers) {
        // Only Escape is handled; Minecraft passes other keys to the focused widget, so here
        // Backspace reaches an EditBox only if a subclass forwards it.
        if (keyCode != GLFW.GLFW_KEY_ESCAPE) return false;
        minecraft.setScreen(null);
        return true;
    }

    @Override
    public boolean charTyped(char c) {
        for (GuiEventListener child : children) {
            if (child.m_93696_() && child.charTyped(c)) return true;
        }
        return false;
    }
}
