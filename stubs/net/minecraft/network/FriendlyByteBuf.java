// Stand-in for Minecraft's FriendlyByteBuf: the bytes of one packet.
package net.minecraft.network;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;

public class FriendlyByteBuf {
    private final ByteBuffer bytes = ByteBuffer.allocate(1 << 16);

    // Ends writing: reads start from the first byte.
    public void flip() {
        bytes.flip();
    }

    public void writeInt(int value) {
        bytes.putInt(value);
    }

    public int readInt() {
        return bytes.getInt();
    }

    public void writeFloat(float value) {
        bytes.putFloat(value);
    }

    public float readFloat() {
        return bytes.getFloat();
    }

    /**
     * The length goes as a four-byte int, where Minecraft writes a VarInt.
     */
    public void m_130070_(String value) {
        byte[] utf8 = value.getBytes(StandardCharsets.UTF_8);
        bytes.putInt(utf8.length).put(utf8);
    }

    public String m_130277_() {
        byte[] utf8 = new byte[bytes.getInt()];
        bytes.get(utf8);
        return new String(utf8, StandardCharsets.UTF_8);
    }
}
