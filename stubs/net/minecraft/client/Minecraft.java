// Stand-in for Minecraft's client: the local player, the open screen, sounds, keys and the client tick.
package net.minecraft.client;

import java.awt.image.BufferedImage;

import com.mojang.blaze3d.platform.Window;

import host.Launcher;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.sounds.SoundManager;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;

public class Minecraft {
    private static Minecraft instance;
    public final MinecraftServer server;
    public final LocalPlayer f_91074_;
    public final Font font = new Font();
    public Screen screen;
    public boolean shiftDown;
    public int mouseX;
    public int mouseY;
    private final SoundManager soundManager = new SoundManager();
    private final Window window = new Window();

    public Minecraft(MinecraftServer server) {
        this.server = server;
        ServerPlayer local = server.players.get(0);
        this.f_91074_ = new LocalPlayer(new ClientLevel(), local.name, local.m_20148_());
        instance = this;
    }

    public static Minecraft m_91087_() {
        return instance;
    }

    public SoundManager m_91106_() {
        return soundManager;
    }

    public Window m_91268_() {
        return window;
    }

    // the local player on the integrated server
    public ServerPlayer serverPlayer() {
        return server.players.get(0);
    }

    public void setScreen(Screen next) {
        Screen old = screen;
        screen = next;
        if (old != null) {
            old.m_7861_();
            Launcher.print("screen closed: " + old.f_96539_.getString());
        }
        if (next != null) {
            next.init(this, window.width, window.height);
            Launcher.print("screen opened: " + next.f_96539_.getString());
        }
    }

    // The server opened a menu for the local player: make the client's copy and its screen.
    public void openMenu(AbstractContainerMenu serverMenu, Component title) {
        // Minecraft makes the client copy from an open-screen packet; here the client copy is made
        // directly and set as the server menu's remote.
        AbstractContainerMenu menu = serverMenu.menuType.create(serverMenu.containerId, f_91074_.m_150109_());
        f_91074_.f_36096_ = menu;
        serverMenu.remote = menu;
        setScreen(MenuScreens.create(serverMenu.menuType, menu, f_91074_.m_150109_(), title));
    }

    public void closeMenu() {
        f_91074_.f_36096_ = null;
        setScreen(null);
    }

    public void tick() {
        MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.START));
        soundManager.tick();
        MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.END));
        // Minecraft renders frames apart from its ticks; this stub renders the open screen once
        // per tick and drops the image.
        if (screen != null) render();
    }

    public BufferedImage render() {
        GuiGraphics graphics = new GuiGraphics(window.width, window.height);
        if (screen != null) screen.m_88315_(graphics, mouseX, mouseY, 0);
        return graphics.image;
    }
}
