// Stand-in for Minecraft's Entity: id, level, position and name.
package net.minecraft.world.entity;

import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.level.Level;

public abstract class Entity {
    public final String name;
    public double x = 0.5, y = 64, z = 0.5;
    public boolean removed;
    private final Level level;
    private final UUID uuid;

    protected Entity(Level level, String name, UUID uuid) {
        this.level = level;
        this.name = name;
        this.uuid = uuid;
    }

    public UUID m_20148_() {
        return uuid;
    }

    public Level m_9236_() {
        return level;
    }

    public double m_20185_() {
        return x;
    }

    public double m_20186_() {
        return y;
    }

    public double m_20189_() {
        return z;
    }

    public BlockPos m_20183_() {
        return new BlockPos((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z));
    }

    public Component m_7755_() {
        return Component.m_237113_(name);
    }

    public void m_146870_() {
        // Only a flag is set; Minecraft also takes the entity out of its level.
        removed = true;
    }
}
