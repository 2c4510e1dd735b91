// Stand-in for Forge's IForgeRegistry: entries by id, both ways.
package net.minecraftforge.registries;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;

public class IForgeRegistry<V> {
    private final Map<ResourceLocation, V> byId = new HashMap<>();
    private final Map<V, ResourceLocation> ids = new HashMap<>();

    public <T extends V> T register(ResourceLocation id, T value) {
        if (byId.putIfAbsent(id, value) != null) throw new IllegalStateException("Already registered: " + id);
        ids.put(value, id);
        return value;
    }

    public ResourceLocation getKey(V value) {
        return ids.get(value);
    }

    /**
     * Unknown ids give null here, while Forge's item registry gives its default, air.
     */
    public V getValue(ResourceLocation id) {
        return byId.get(id);
    }
}
