// Stand-in for Minecraft's SimpleSoundInstance: a sound played once.
package net.minecraft.client.resources.sounds;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;

public class SimpleSoundInstance extends AbstractSoundInstance {
    private SimpleSoundInstance(SoundEvent sound, float pitch) {
        // Volume stays 1.0; Minecraft's UI sounds use 0.25.
        super(sound, SoundSource.MASTER);
        this.f_119574_ = pitch;
    }

    public static SimpleSoundInstance m_119752_(SoundEvent sound, float pitch) {
        return new SimpleSoundInstance(sound, pitch);
    }
}
