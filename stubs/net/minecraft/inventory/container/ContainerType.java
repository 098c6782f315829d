/* Stand-in for Minecraft's ContainerType, with Forge's registry name and extra-data factory. */
package net.minecraft.inventory.container;

import net.minecraft.entity.player.PlayerInventory;
import net.minecraft.network.PacketBuffer;
import net.minecraftforge.fml.network.IContainerFactory;

public class ContainerType<T extends Container> {
	private final IContainerFactory<T> factory;
	private String registryName;
	public ContainerType(IContainerFactory<T> factory) {
		this.factory = factory;
	}

	public ContainerType<T> setRegistryName(String name) {
		this.registryName = name;
		return this;
	}

	public String getRegistryName() {
		return this.registryName;
	}

	/** extraData is null when the container is opened without any. */
	public T create(int windowId, PlayerInventory inv, PacketBuffer extraData) {
		return this.factory.create(windowId, inv, extraData);
	}
}
