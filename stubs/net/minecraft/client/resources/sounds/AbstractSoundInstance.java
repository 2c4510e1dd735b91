// Stand-in for Minecraft's AbstractSoundInstance: a sound with its volume, pitch and looping.
package net.minecraft.client.resources.sounds;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;

public abstract class AbstractSoundInstance implements SoundInstance {
    protected final SoundEvent sound;
    public float f_119573_ = 1.0f;
    protected float f_119574_ = 1.0f;
    protected boolean f_119578_;
    protected int f_119579_;
    protected boolean f_119582_;

    /**
     * The source argument is dropped here; Minecraft's class stores it.
     */
    protected AbstractSoundInstance(SoundEvent sound, SoundSource source) {
        this.sound = sound;
    }

    @Override
    public SoundEvent sound() {
        return sound;
    }
}
