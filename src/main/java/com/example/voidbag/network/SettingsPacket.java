/*
 * Changes one bag setting on the server from a pair of ints, type then value. The handler acts
 * only when the sender's menu is a VoidBagContainer. It loads that player's VoidBagData from
 * m_9236_ and m_20148_ and stores the setting chosen by type. It then calls m_6263_ with a
 * matching sound at the player's position, and finally calls refreshItems on the menu.
 */
package com.example.voidbag.network;

import com.example.voidbag.data.VoidBagData;
import com.example.voidbag.inventory.VoidBagContainer;
import com.example.voidbag.registry.SoundRegistry;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraftforge.network.NetworkEvent;

public class SettingsPacket {
    private final int type;  // 0: magnet enable, 1: magnet always, 2: sort mode
    /**
     * For types 0 and 1, only 1 means on and any other value, such as 2, means off; type 2 stores
     * the value unchanged.
     */
    private final int value;

    public SettingsPacket(int type, int value) {
        this.type = type;
        this.value = value;
    }

    public SettingsPacket(FriendlyByteBuf buffer) {
        this.type = buffer.readInt();
        this.value = buffer.readInt();
    }

    public void toBytes(FriendlyByteBuf buffer) {
        buffer.writeInt(type);
        buffer.writeInt(value);
    }

    public void handle(Supplier<NetworkEvent.Context> ctx) {
        ctx.get().enqueueWork(() -> {
            ServerPlayer player = ctx.get().getSender();
            AbstractContainerMenu menu = player.f_36096_;
            if (menu instanceof VoidBagContainer bagMenu) {
                VoidBagData data = VoidBagData.get(player.m_9236_(), player.m_20148_());
                
                // A type outside 0 to 2 matches no case, so nothing is stored and no sound is
                // passed, yet refreshItems still runs.
                switch (type) {
                    case 0: // Magnet enable
                        data.setMagnetEnabled(value == 1);
                        player.m_9236_().m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(),
                                value == 1 ? SoundRegistry.ON.get() : SoundRegistry.OFF.get(),
                                SoundSource.PLAYERS, 1.0F, 1.0F);
                        break;
                    case 1: // Magnet always
                        data.setMagnetAlways(value == 1);
                        player.m_9236_().m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(),
                                value == 1 ? SoundRegistry.ON.get() : SoundRegistry.OFF.get(),
                                SoundSource.PLAYERS, 1.0F, 1.0F);
                        break;
                    case 2: // Sort mode
                        data.setSortMode(value);
                        player.m_9236_().m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(),
                                SoundRegistry.SWITCH.get(), SoundSource.PLAYERS, 1.0F, 1.0F);
                        break;
                }

                bagMenu.refreshItems();
            }
        });

        // Marked handled right away, before the queued work has run.
        ctx.get().setPacketHandled(true);
    }
}
