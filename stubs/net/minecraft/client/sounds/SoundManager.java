// Stand-in for Minecraft's SoundManager: the playing sounds, checked against the mod's sounds.json.
package net.minecraft.client.sounds;

import com.google.gson.JsonObject;

import host.Launcher;
import host.Resources;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.resources.sounds.AbstractTickableSoundInstance;
import net.minecraft.client.resources.sounds.SoundInstance;
import net.minecraft.resources.ResourceLocation;

public class SoundManager {
    public final List<SoundInstance> playing = new ArrayList<>();

    public void m_120367_(SoundInstance sound) {
        ResourceLocation id = sound.sound().location();
        JsonObject sounds = Resources.json("assets/" + id.namespace() + "/sounds.json");
        boolean known = sounds != null && sounds.has(id.path());
        playing.add(sound);
        Launcher.print("client sound " + id + (known ? "" : " (not in sounds.json)"));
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
