// Stand-in for Minecraft's SoundManager: the sounds the client is playing.
package net.minecraft.client.sounds;

import host.Launcher;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.resources.sounds.AbstractTickableSoundInstance;
import net.minecraft.client.resources.sounds.SoundInstance;

public class SoundManager {
    public final List<SoundInstance> playing = new ArrayList<>();

    public void m_120367_(SoundInstance sound) {
        playing.add(sound);
        Launcher.print("client sound " + sound.sound().location());
    }

    // Tickable sounds tick until they stop; the others have played once by the next tick.
    public void tick() {
        for (SoundInstance sound : List.copyOf(playing)) {
            if (sound instanceof AbstractTickableSoundInstance tickable) {
                tickable.m_7788_();
                if (!tickable.isStopped()) continue;
                Launcher.print("client sound stopped " + sound.sound().location());
            }
            playing.remove(sound);
        }
    }
}
