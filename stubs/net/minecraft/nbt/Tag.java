// Stand-in for Minecraft's NBT Tag; tags are saved with Java serialization.
package net.minecraft.nbt;

import java.io.Serializable;

public interface Tag extends Serializable {
}
