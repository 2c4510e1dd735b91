// Stand-in for Minecraft's Level: which side it is, the sounds played in it and its block entities.
package net.minecraft.world.level;

import host.Launcher;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.entity.BlockEntity;

public abstract class Level {
    public final boolean f_46443_;
    // each played sound as "<id> <source> <x> <y> <z>"
    public final List<String> sounds = new ArrayList<>();
    public final Map<BlockPos, BlockEntity> blockEntities = new HashMap<>();

    protected Level(boolean clientSide) {
        this.f_46443_ = clientSide;
    }

    public void m_6263_(Player player, double x, double y, double z, SoundEvent sound, SoundSource source,
            float volume, float pitch) {
        String played = String.format(Locale.ROOT, "%s %s %.1f %.1f %.1f", sound.location(),
                source.name().toLowerCase(Locale.ROOT), x, y, z);
        sounds.add(played);
        Launcher.print("sound " + played);
    }

    public BlockEntity m_7702_(BlockPos pos) {
        return blockEntities.get(pos);
    }
}
