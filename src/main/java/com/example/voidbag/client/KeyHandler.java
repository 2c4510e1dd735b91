/*
 * Registers a B-key binding on the mod bus, and at the end of every client tick turns each press
 * into a request asking the server to open the bag.
 */
package com.example.voidbag.client;

import com.example.voidbag.VoidBag;
import com.example.voidbag.network.Networking;
import com.example.voidbag.network.OpenBackpackPacket;

import net.minecraft.client.KeyMapping;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import org.lwjgl.glfw.GLFW;

@Mod.EventBusSubscriber(modid = VoidBag.MODID, value = Dist.CLIENT, bus = Mod.EventBusSubscriber.Bus.MOD)
public class KeyHandler {

    public static final KeyMapping OPEN_BAG = new KeyMapping("key.voidbag.open", GLFW.GLFW_KEY_B,
            "key.categories.voidbag");

    @SubscribeEvent
    public static void registerKeys(RegisterKeyMappingsEvent event) {
        event.register(OPEN_BAG);
    }

    /**
     * Without a bus argument this nested subscriber listens on the game bus, where client tick
     * events are posted.
     */
    @Mod.EventBusSubscriber(modid = VoidBag.MODID, value = Dist.CLIENT)
    public static class ClientTick {
        @SubscribeEvent
        public static void onClientTick(TickEvent.ClientTickEvent event) {
            if (event.phase == TickEvent.Phase.END) {
                // Looping drains every press queued since the last tick, so two quick presses send
                // two packets.
                while (OPEN_BAG.m_90859_()) {
                    Networking.INSTANCE.sendToServer(new OpenBackpackPacket());
                }
            }
        }
    }
}
