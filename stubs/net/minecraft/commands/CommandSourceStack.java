// Stand-in for Minecraft's CommandSourceStack: the player who typed a command.
package net.minecraft.commands;

import java.util.function.Supplier;

import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;

public class CommandSourceStack {
    private final ServerPlayer player;

    public CommandSourceStack(ServerPlayer player) {
        this.player = player;
    }

    public void m_288197_(Supplier<Component> message, boolean broadcastToAdmins) {
        player.m_213846_(message.get());
    }

    // As in a single-player world with cheats on, its owner (the first player) is an operator.
    public boolean m_6761_(int level) {
        return level <= (player.f_8924_.players.get(0) == player ? 4 : 0);
    }

    public ServerPlayer m_81375_() {
        return player;
    }
}
