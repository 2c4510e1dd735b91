// Stand-in for Minecraft's ServerAdvancementManager: advancements read from data/<ns>/advancements/<path>.json.
package net.minecraft.server;

import com.google.gson.JsonObject;

import host.Resources;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.advancements.Advancement;
import net.minecraft.resources.ResourceLocation;

public class ServerAdvancementManager {
    private final Map<ResourceLocation, Advancement> loaded = new HashMap<>();

    public Advancement m_136041_(ResourceLocation id) {
        return loaded.computeIfAbsent(id, key -> {
            JsonObject json = Resources.json("data/" + key.namespace() + "/advancements/" + key.path() + ".json");
            // Only criteria names are kept; Minecraft also reads parent, rewards and requirements.
            return json == null ? null : new Advancement(key, json.getAsJsonObject("criteria").keySet());
        });
    }
}
