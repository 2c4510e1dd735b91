/*
 * Creates the "voidbag:main" channel and binds seven packet types to it, each with an id, an
 * encoder, a decoder and a handler; register() must run before any of them is sent, and it must
 * run the same way on both sides.
 */
package com.example.voidbag.network;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.simple.SimpleChannel;

public class Networking {
    private static final String PROTOCOL_VERSION = "1";
    /**
     * The client and server checks both accept only a peer whose version string equals "1".
     */
    public static final SimpleChannel INSTANCE = NetworkRegistry.newSimpleChannel(
            new ResourceLocation("voidbag", "main"),
            () -> PROTOCOL_VERSION,
            PROTOCOL_VERSION::equals,
            PROTOCOL_VERSION::equals
    );

    public static void register() {
        // Ids follow call order, OpenBackpackPacket 0 through StackPacket 6, so reordering or
        // inserting a line changes which type an id decodes as unless both sides change together.
        int id = 0;
        INSTANCE.registerMessage(id++, OpenBackpackPacket.class, OpenBackpackPacket::toBytes, OpenBackpackPacket::new, OpenBackpackPacket::handle);
        INSTANCE.registerMessage(id++, ScrollPacket.class, ScrollPacket::toBytes, ScrollPacket::new, ScrollPacket::handle);
        INSTANCE.registerMessage(id++, SearchPacket.class, SearchPacket::toBytes, SearchPacket::new, SearchPacket::handle);
        INSTANCE.registerMessage(id++, SyncCountPacket.class, SyncCountPacket::toBytes, SyncCountPacket::new, SyncCountPacket::handle);
        INSTANCE.registerMessage(id++, TabPacket.class, TabPacket::toBytes, TabPacket::new, TabPacket::handle);
        INSTANCE.registerMessage(id++, SettingsPacket.class, SettingsPacket::toBytes, SettingsPacket::new, SettingsPacket::handle);
        INSTANCE.registerMessage(id++, StackPacket.class, StackPacket::toBytes, StackPacket::new, StackPacket::handle);
    }
}
