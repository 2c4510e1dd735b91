// Stand-in for Minecraft's ServerPlayer: opens and closes menus, with the local client's copy.
package net.minecraft.server.level;

import java.nio.charset.StandardCharsets;
import java.util.OptionalInt;
import java.util.UUID;

import net.minecraft.client.Minecraft;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.PlayerAdvancements;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;

public class ServerPlayer extends Player {
    public final MinecraftServer f_8924_;
    private final PlayerAdvancements advancements = new PlayerAdvancements(this);
    private int containerCounter;

    public ServerPlayer(MinecraftServer server, String name) {
        super(server.m_129783_(), name, UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8)));
        this.f_8924_ = server;
    }

    public PlayerAdvancements m_8960_() {
        return advancements;
    }

    public boolean isLocal() {
        Minecraft client = Minecraft.m_91087_();
        return client != null && client.serverPlayer() == this;
    }

    public OptionalInt m_5893_(MenuProvider provider) {
        if (f_36096_ != null) closeContainer();
        containerCounter = containerCounter % 100 + 1;
        // A null menu would fail here; Minecraft returns an empty OptionalInt.
        f_36096_ = provider.createMenu(containerCounter, m_150109_(), this);
        if (isLocal()) Minecraft.m_91087_().openMenu(f_36096_, provider.getDisplayName());
        f_36096_.m_38946_();
        return OptionalInt.of(containerCounter);
    }

    public void closeContainer() {
        if (f_36096_ == null) return;
        f_36096_.removed(this);
        // The open menu becomes null here; Minecraft switches back to the player's inventory menu.
        f_36096_ = null;
        if (isLocal()) Minecraft.m_91087_().closeMenu();
    }
}
