// Stand-in for Minecraft's Window: the GUI-scaled size, and a handle to no real window.
package com.mojang.blaze3d.platform;

public class Window {
    public final int width = 320;
    public final int height = 240;

    // GLFW is never initialised here, so for this handle it reports every mouse button as released.
    public long m_85439_() {
        return 1L;
    }
}
