// Stand-in for Minecraft's Mth: the two maths helpers the mod calls.
package net.minecraft.util;

import java.awt.Color;

public class Mth {
    public static int m_14169_(float hue, float saturation, float value) {
        return Color.HSBtoRGB(hue, saturation, value) & 0xFFFFFF;
    }

    public static float m_14036_(float value, float min, float max) {
        return Math.max(min, Math.min(max, value));
    }
}
