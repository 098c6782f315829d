/* Stand-in for Forge's NetworkEvent: Context is what a message handler gets on the receiving side. */
package net.minecraftforge.fml.network;

import java.util.concurrent.Executor;

import net.minecraft.entity.player.ServerPlayerEntity;

public class NetworkEvent {
	public static class Context {
		private final ServerPlayerEntity sender;
		private final Executor mainThread;
		public Context(ServerPlayerEntity sender, Executor mainThread) {
			this.sender = sender;
			this.mainThread = mainThread;
		}

		public void enqueueWork(Runnable work) {
			this.mainThread.execute(work);
		}

		public ServerPlayerEntity getSender() {
			return this.sender;
		}

		/** Forge only warns about packets left unhandled; nothing here reads it. */
		public void setPacketHandled(boolean packetHandled) {
		}
	}
}
