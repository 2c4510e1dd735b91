/*
 * Carries a search string to the server, where it goes to setSearchQuery on the sender's menu when
 * that menu is a VoidBagContainer; no trimming or length check happens here.
 */
package com.example.voidbag.network;

import com.example.voidbag.inventory.VoidBagContainer;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraftforge.network.NetworkEvent;

public class SearchPacket {
    private final String query;
    
    public SearchPacket(String query) {
        this.query = query;
    }
    
    public SearchPacket(FriendlyByteBuf buf) {
        // m_130277_ here has to read back what m_130070_ writes in toBytes, so the two calls stay
        // paired.
        this.query = buf.m_130277_();
    }
    
    public void toBytes(FriendlyByteBuf buf) {
        buf.m_130070_(query);
    }
    
    public boolean handle(Supplier<NetworkEvent.Context> ctx) {
        ctx.get().enqueueWork(() -> {
            AbstractContainerMenu menu = ctx.get().getSender().f_36096_;
            if (menu instanceof VoidBagContainer bagMenu) {
                bagMenu.setSearchQuery(query);
            }
        });
        return true;
    }
}
