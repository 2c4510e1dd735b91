// Stand-in for Minecraft's LivingEntity: it keeps the effects it is given.
package net.minecraft.world.entity;

import host.Launcher;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.level.Level;

public abstract class LivingEntity extends Entity {
    public final List<MobEffectInstance> effects = new ArrayList<>();

    protected LivingEntity(Level level, String name, UUID uuid) {
        super(level, name, uuid);
    }

    public boolean m_7292_(MobEffectInstance effect) {
        // Each call adds an entry; Minecraft merges a repeated effect.
        effects.add(effect);
        Launcher.print(name + " has the effect " + effect);
        return true;
    }
}
