package com.example.voidbag.network;

import com.example.voidbag.VoidBag;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.network.NetworkEvent;

public class OpenBackpackPacket {
    public OpenBackpackPacket() {
    }

    public OpenBackpackPacket(FriendlyByteBuf buf) {
    }

    public void toBytes(FriendlyByteBuf buf) {
    }

    /**
     * Sent by the open key. The server opens the sender's own bag on the main thread.
     */
    public boolean handle(Supplier<NetworkEvent.Context> ctx) {
        ctx.get().enqueueWork(() -> VoidBag.openBag(ctx.get().getSender()));
        return true;
    }
}
