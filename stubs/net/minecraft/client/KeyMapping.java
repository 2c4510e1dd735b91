// Stand-in for Minecraft's KeyMapping: counts the presses of its key until they are consumed.
package net.minecraft.client;

import java.util.ArrayList;
import java.util.List;

public class KeyMapping {
    // the mappings registered through RegisterKeyMappingsEvent
    public static final List<KeyMapping> REGISTERED = new ArrayList<>();
    public final String name;
    public final int key;
    public final String category;
    private int clicks;

    public KeyMapping(String name, int key, String category) {
        this.name = name;
        this.key = key;
        this.category = category;
    }

    public static void click(int key) {
        for (KeyMapping mapping : REGISTERED) {
            if (mapping.key == key) mapping.clicks++;
        }
    }

    public boolean m_90859_() {
        if (clicks == 0) return false;
        clicks--;
        return true;
    }
}
