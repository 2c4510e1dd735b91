// Stand-in for Minecraft's SavedData: data that the server writes when it stops, if changed.
package net.minecraft.world.level.saveddata;

import net.minecraft.nbt.CompoundTag;

public abstract class SavedData {
    private boolean dirty;

    public void m_77762_() {
        dirty = true;
    }

    public void setDirty(boolean dirty) {
        this.dirty = dirty;
    }

    public boolean isDirty() {
        return dirty;
    }

    public abstract CompoundTag m_7176_(CompoundTag tag);
}
