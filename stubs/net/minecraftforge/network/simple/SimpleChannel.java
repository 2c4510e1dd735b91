// Stand-in for Forge's SimpleChannel: each packet is written to bytes, read back and handled on the other side.
package net.minecraftforge.network.simple;

import java.util.HashMap;
import java.util.Map;
import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.PacketDistributor;

public class SimpleChannel {
    public record Message<M>(int index, BiConsumer<M, FriendlyByteBuf> encoder, Function<FriendlyByteBuf, M> decoder,
            BiConsumer<M, Supplier<NetworkEvent.Context>> consumer) {
    }

    public final Map<Class<?>, Message<?>> byClass = new HashMap<>();
    private final Map<Integer, Message<?>> byIndex = new HashMap<>();

    public <M> void registerMessage(int index, Class<M> type, BiConsumer<M, FriendlyByteBuf> encoder,
            Function<FriendlyByteBuf, M> decoder, BiConsumer<M, Supplier<NetworkEvent.Context>> consumer) {
        Message<M> message = new Message<>(index, encoder, decoder, consumer);
        byClass.put(type, message);
        byIndex.put(index, message);
    }

    public <M> void sendToServer(M message) {
        deliver(message, Minecraft.m_91087_().serverPlayer());
    }

    // Only the local player has a client in this process.
    public <M> void send(PacketDistributor.PacketTarget target, M message) {
        Minecraft client = Minecraft.m_91087_();
        // Other targets are dropped silently, whereas Forge would send the packet to that player.
        if (client != null && target.target() == client.serverPlayer()) deliver(message, null);
    }

    @SuppressWarnings("unchecked")
    private <M> void deliver(M message, ServerPlayer sender) {
        Message<M> type = (Message<M>) byClass.get(message.getClass());
        if (type == null) throw new IllegalArgumentException("Unregistered message " + message.getClass().getName());
        FriendlyByteBuf buf = new FriendlyByteBuf();
        buf.writeInt(type.index());
        type.encoder().accept(message, buf);
        buf.flip();
        Message<Object> received = (Message<Object>) byIndex.get(buf.readInt());
        NetworkEvent.Context context = new NetworkEvent.Context(sender);
        // The handler runs inside the send call, before it returns, whereas Forge handles the
        // packet later on the receiving side.
        received.consumer().accept(received.decoder().apply(buf), () -> context);
    }
}
