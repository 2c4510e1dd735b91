// Stand-in for Minecraft's PlayerAdvancements: the criteria that one player has been awarded.
package net.minecraft.server;

import host.Launcher;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import net.minecraft.advancements.Advancement;
import net.minecraft.server.level.ServerPlayer;

public class PlayerAdvancements {
    public final Map<Advancement, Set<String>> awarded = new HashMap<>();
    private final ServerPlayer player;

    public PlayerAdvancements(ServerPlayer player) {
        this.player = player;
    }

    public boolean m_135988_(Advancement advancement, String criterion) {
        Set<String> done = awarded.computeIfAbsent(advancement, a -> new HashSet<>());
        if (!advancement.criteria().contains(criterion) || !done.add(criterion)) return false;
        // Completion here means every criterion; Minecraft checks the advancement's requirement
        // groups.
        if (done.containsAll(advancement.criteria())) {
            Launcher.print(player.name + " has made the advancement " + advancement.id());
        }
        return true;
    }
}
