// Stand-in for Minecraft's TagKey; item tags are read from data/<ns>/tags/items/<name>.json on the classpath.
package net.minecraft.tags;

import com.google.gson.JsonElement;

import host.Resources;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.minecraft.resources.ResourceLocation;

public record TagKey<T>(ResourceLocation f_203868_) {
    private static final Pattern ITEM_TAG = Pattern.compile("data/([^/]+)/tags/items/(.+)\\.json");
    private static Map<ResourceLocation, List<TagKey<?>>> itemTags;

    // The tags that name an item id, loaded once.
    public static synchronized List<TagKey<?>> ofItem(ResourceLocation item) {
        if (itemTags == null) {
            itemTags = new HashMap<>();
            for (String path : Resources.list("data", ".json")) {
                Matcher m = ITEM_TAG.matcher(path);
                if (!m.matches()) continue;
                TagKey<?> tag = new TagKey<>(new ResourceLocation(m.group(1), m.group(2)));
                for (JsonElement value : Resources.json(path).getAsJsonArray("values")) {
                    // Values naming other tags with # are not expanded, unlike Minecraft's tag
                    // loader.
                    itemTags.computeIfAbsent(new ResourceLocation(value.getAsString()), k -> new ArrayList<>()).add(tag);
                }
            }
        }
        return itemTags.getOrDefault(item, List.of());
    }
}
