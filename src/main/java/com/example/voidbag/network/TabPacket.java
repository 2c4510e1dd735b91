/*
 * Sends a tab index to the server, which calls setTab with it on the sender's menu only when that
 * menu is a VoidBagContainer.
 */
package com.example.voidbag.network;

import com.example.voidbag.inventory.VoidBagContainer;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraftforge.network.NetworkEvent;

public class TabPacket {
    private final int tabIndex;
    
    public TabPacket(int tabIndex) {
        this.tabIndex = tabIndex;
    }
    
    public TabPacket(FriendlyByteBuf buf) {
        // The index is used as read, with no range check here, so negative or large values reach
        // setTab unchanged.
        this.tabIndex = buf.readInt();
    }
    
    public void toBytes(FriendlyByteBuf buf) {
        buf.writeInt(tabIndex);
    }
    
    public boolean handle(Supplier<NetworkEvent.Context> ctx) {
        ctx.get().enqueueWork(() -> {
            AbstractContainerMenu menu = ctx.get().getSender().f_36096_;
            if (menu instanceof VoidBagContainer bagMenu) {
                bagMenu.setTab(tabIndex);
            }
        });
        return true;
    }
}
