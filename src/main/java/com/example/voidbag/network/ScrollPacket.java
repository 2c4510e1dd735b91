/*
 * Sends one float scroll offset to the server. The handler applies it to the sender's menu only if
 * that menu is a VoidBagContainer, and otherwise drops it.
 */
package com.example.voidbag.network;

import com.example.voidbag.inventory.VoidBagContainer;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraftforge.network.NetworkEvent;

public class ScrollPacket {
    private final float scrollOffset;

    public ScrollPacket(float scrollOffset) {
        this.scrollOffset = scrollOffset;
    }

    /**
     * Reads exactly the four-byte float written by toBytes, so the two must keep the same order
     * and type.
     */
    public ScrollPacket(FriendlyByteBuf buf) {
        this.scrollOffset = buf.readFloat();
    }

    public void toBytes(FriendlyByteBuf buf) {
        buf.writeFloat(scrollOffset);
    }

    public boolean handle(Supplier<NetworkEvent.Context> ctx) {
        ctx.get().enqueueWork(() -> {
            AbstractContainerMenu currentMenu = ctx.get().getSender().f_36096_;
            if (currentMenu instanceof VoidBagContainer menu) {
                menu.scrollTo(scrollOffset);
            }
        });
        return true;
    }
}
