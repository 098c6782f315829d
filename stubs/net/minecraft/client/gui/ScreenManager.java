/* Stand-in for Minecraft's ScreenManager: binds container types to screen factories, and opens a container's
   screen on the client the way the game does when the server opens a container for the player. */
package net.minecraft.client.gui;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.gui.screen.inventory.ContainerScreen;
import net.minecraft.entity.player.PlayerInventory;
import net.minecraft.inventory.container.Container;
import net.minecraft.inventory.container.ContainerType;
import net.minecraft.network.PacketBuffer;
import net.minecraft.util.text.ITextComponent;

public class ScreenManager {
	private static final Map<ContainerType<?>, IScreenFactory<?, ?>> FACTORIES = new HashMap<>();
	public static <M extends Container, U extends ContainerScreen<M>> void func_216911_a(ContainerType<? extends M> type,
			IScreenFactory<M, U> factory) {
		FACTORIES.put(type, factory);
	}

	/** Builds the client's container from the extra data the server sent, then its screen; null when no factory is bound to the type. */
	@SuppressWarnings("unchecked")
	public static <T extends Container> ContainerScreen<T> openScreen(ContainerType<T> type, int windowId, PlayerInventory inv,
			PacketBuffer extraData, ITextComponent title) {
		IScreenFactory<T, ?> factory = (IScreenFactory<T, ?>) FACTORIES.get(type);
		return factory == null ? null : factory.create(type.create(windowId, inv, extraData), inv, title);
	}

	public interface IScreenFactory<T extends Container, U extends ContainerScreen<T>> {
		U create(T container, PlayerInventory inv, ITextComponent title);
	}
}
