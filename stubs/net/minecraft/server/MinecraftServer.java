// Stand-in for Minecraft's integrated server: one overworld, the players and the command dispatcher.
package net.minecraft.server;

import com.mojang.brigadier.CommandDispatcher;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.storage.DimensionDataStorage;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegisterCommandsEvent;

public class MinecraftServer {
    // the first is the local player
    public final List<ServerPlayer> players = new ArrayList<>();
    public final CommandDispatcher<CommandSourceStack> commands = new CommandDispatcher<>();
    private final ServerLevel overworld;
    private final ServerAdvancementManager advancements = new ServerAdvancementManager();

    public MinecraftServer(Path world) {
        overworld = new ServerLevel(this, new DimensionDataStorage(world.resolve("data")));
        MinecraftForge.EVENT_BUS.post(new RegisterCommandsEvent(commands));
    }

    public ServerLevel m_129783_() {
        return overworld;
    }

    public ServerAdvancementManager m_129889_() {
        return advancements;
    }

    public ServerPlayer player(String name) {
        // Matches names case-sensitively; Minecraft's player list ignores case.
        return players.stream().filter(p -> p.name.equals(name)).findFirst().orElse(null);
    }

    public void stop() {
        // Only the overworld data is saved here, where Minecraft also saves players and chunks.
        overworld.m_8895_().save();
    }
}
