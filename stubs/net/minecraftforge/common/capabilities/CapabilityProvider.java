/* Stand-in for Forge's CapabilityProvider, behind entities, tile entities and item stacks. attachCapability does
   the host's AttachCapabilitiesEvent. */
package net.minecraftforge.common.capabilities;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.util.Direction;
import net.minecraftforge.common.util.LazyOptional;

public abstract class CapabilityProvider {
	private final Map<Capability<?>, Object> capabilities = new HashMap<>();
	public <T> void attachCapability(Capability<T> capability, T instance) {
		this.capabilities.put(capability, instance);
	}

	@SuppressWarnings("unchecked")
	public <T> LazyOptional<T> getCapability(Capability<T> capability, Direction side) {
		T instance = (T) this.capabilities.get(capability);
		return instance == null ? LazyOptional.empty() : LazyOptional.of(() -> instance);
	}
}
