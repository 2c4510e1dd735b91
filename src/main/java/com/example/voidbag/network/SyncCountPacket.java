/*
 * Carries one int count to the client. The handler queues a task that finds the menu through the
 * client Minecraft class and, if it is a VoidBagContainer, passes the count to
 * setClientFilteredCount.
 */
package com.example.voidbag.network;

import com.example.voidbag.inventory.VoidBagContainer;

import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraftforge.network.NetworkEvent;

public class SyncCountPacket {
    private final int count;
    
    public SyncCountPacket(int count) {
        this.count = count;
    }
    
    public SyncCountPacket(FriendlyByteBuf buf) {
        this.count = buf.readInt();
    }
    
    public void toBytes(FriendlyByteBuf buf) {
        buf.writeInt(count);
    }
    
    public boolean handle(Supplier<NetworkEvent.Context> ctx) {
        ctx.get().enqueueWork(() -> {
            // No sender is read, since this runs on the receiving client and not on behalf of a
            // sending player.
            AbstractContainerMenu menu = Minecraft.m_91087_().f_91074_.f_36096_;
            if (menu instanceof VoidBagContainer bagMenu) {
                bagMenu.setClientFilteredCount(count);
            }
        });
        return true;
    }
}
