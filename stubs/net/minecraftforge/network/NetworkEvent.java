// Stand-in for Forge's NetworkEvent.
package net.minecraftforge.network;

import net.minecraft.server.level.ServerPlayer;

public class NetworkEvent {
    // The context of one received packet; work runs at once, on the one thread there is.
    public static class Context {
        private final ServerPlayer sender;

        public Context(ServerPlayer sender) {
            this.sender = sender;
        }

        public void enqueueWork(Runnable work) {
            work.run();
        }

        public ServerPlayer getSender() {
            return sender;
        }

        // Packets are handled as they arrive here, so nothing waits on this.
        public void setPacketHandled(boolean handled) {
        }
    }
}
