/* Stand-in for Forge's SimpleChannel: a message is written to bytes after its index by its encoder, and the
   server's end reads the index, decodes the message and hands it to its handler. */
package net.minecraftforge.fml.network.simple;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.Supplier;

import io.netty.buffer.Unpooled;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.network.PacketBuffer;
import net.minecraftforge.fml.network.NetworkEvent;

public class SimpleChannel {
	private final Map<Integer, Message<?>> byIndex = new HashMap<>();
	private final Map<Class<?>, Message<?>> byType = new HashMap<>();
	private ServerPlayerEntity serverPlayer;
	private Executor serverThread;
	public <MSG> void registerMessage(int index, Class<MSG> messageType, BiConsumer<MSG, PacketBuffer> encoder,
			Function<PacketBuffer, MSG> decoder, BiConsumer<MSG, Supplier<NetworkEvent.Context>> messageConsumer) {
		Message<MSG> message = new Message<>(index, encoder, decoder, messageConsumer);
		this.byIndex.put(index, message);
		this.byType.put(messageType, message);
	}

	/** The client's connection: the player the server knows it as, and the server's main thread. */
	public void connect(ServerPlayerEntity serverPlayer, Executor serverThread) {
		// Forge has no such call; the receiving end here takes its sender and executor from it.
		this.serverPlayer = serverPlayer;
		this.serverThread = serverThread;
	}

	@SuppressWarnings("unchecked")
	public <MSG> void sendToServer(MSG message) {
		Message<MSG> codec = (Message<MSG>) this.byType.get(message.getClass());
		PacketBuffer buffer = new PacketBuffer(Unpooled.buffer()).writeByte(codec.index);
		codec.encoder.accept(message, buffer);
		// Decoding and the handler run at once on the caller's thread, while Forge sends the bytes
		// over the connection.
		this.receiveOnServer(buffer);
	}

	@SuppressWarnings("unchecked")
	private <MSG> void receiveOnServer(PacketBuffer buffer) {
		Message<MSG> codec = (Message<MSG>) this.byIndex.get((int) buffer.readByte());
		NetworkEvent.Context context = new NetworkEvent.Context(this.serverPlayer, this.serverThread);
		codec.handler.accept(codec.decoder.apply(buffer), () -> context);
	}

	private static class Message<MSG> {
		final int index;
		final BiConsumer<MSG, PacketBuffer> encoder;
		final Function<PacketBuffer, MSG> decoder;
		final BiConsumer<MSG, Supplier<NetworkEvent.Context>> handler;
		Message(int index, BiConsumer<MSG, PacketBuffer> encoder, Function<PacketBuffer, MSG> decoder,
				BiConsumer<MSG, Supplier<NetworkEvent.Context>> handler) {
			this.index = index;
			this.encoder = encoder;
			this.decoder = decoder;
			this.handler = handler;
		}
	}
}
