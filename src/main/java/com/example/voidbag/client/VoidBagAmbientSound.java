/*
 * A looping player-relative sound whose volume fades in by 0.02 per tick to full, about 50 ticks
 * from silence, and after stopSound fades out at the same rate and then stops itself.
 */
package com.example.voidbag.client;

import net.minecraft.client.resources.sounds.AbstractTickableSoundInstance;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;

public class VoidBagAmbientSound extends AbstractTickableSoundInstance {
    private boolean stopped = false;
    private float fadeValue = 0.0f;
    private static final float FADE_SPEED = 0.02f;

    public VoidBagAmbientSound() {
        super(com.example.voidbag.registry.SoundRegistry.VOID_BAG_AMBIENT.get(), SoundSource.PLAYERS,
                RandomSource.m_216327_());
        this.f_119578_ = true;
        this.f_119579_ = 0;
        // Starts near silent; the first tick replaces this with the fade value.
        this.f_119573_ = 0.01f;
        this.fadeValue = 0.0f;
        this.f_119574_ = 1.0f;
        this.f_119582_ = true; // Play at player position
    }

    @Override
    public void m_7788_() {
        if (!stopped) {
            if (fadeValue < 1.0f) {
                fadeValue = Math.min(1.0f, fadeValue + FADE_SPEED);
            }
        } else {
            if (fadeValue > 0.0f) {
                fadeValue = Math.max(0.0f, fadeValue - FADE_SPEED);
            } else {
                // Only reached once fully faded out, so the sound ends without a jump in volume.
                this.m_119609_();
            }
        }
        this.f_119573_ = fadeValue;
    }

    public void stopSound() {
        this.stopped = true;
    }
}
