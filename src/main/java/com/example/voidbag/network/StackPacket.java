package com.example.voidbag.network;

import com.example.voidbag.inventory.VoidBagContainer;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraftforge.network.NetworkEvent;

public class StackPacket {
    public StackPacket() {
    }

    public StackPacket(FriendlyByteBuf buf) {
    }

    public void toBytes(FriendlyByteBuf buf) {
    }

    /**
     * Sent by the chest button. The stacking runs only while the sender's open menu is a
     * VoidBagContainer.
     */
    public boolean handle(Supplier<NetworkEvent.Context> ctx) {
        ctx.get().enqueueWork(() -> {
            AbstractContainerMenu menu = ctx.get().getSender().f_36096_;
            if (menu instanceof VoidBagContainer bagMenu) {
                bagMenu.stackToChests();
            }
        });
        return true;
    }
}
