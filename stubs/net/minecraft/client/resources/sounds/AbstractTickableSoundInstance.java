// Stand-in for Minecraft's AbstractTickableSoundInstance: a sound ticked each client tick until it stops.
package net.minecraft.client.resources.sounds;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;

public abstract class AbstractTickableSoundInstance extends AbstractSoundInstance {
    private boolean stopped;

    protected AbstractTickableSoundInstance(SoundEvent sound, SoundSource source, RandomSource random) {
        super(sound, source);
    }

    public abstract void m_7788_();

    protected final void m_119609_() {
        stopped = true;
    }

    public boolean isStopped() {
        return stopped;
    }
}
