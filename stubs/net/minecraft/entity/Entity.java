/* Stand-in for Minecraft's Entity: its world, its id, its capabilities and whether it is still alive. */
package net.minecraft.entity;

import net.minecraft.world.World;
import net.minecraftforge.common.capabilities.CapabilityProvider;

public class Entity extends CapabilityProvider {
	private static int nextEntityId;
	private final int entityId = nextEntityId++;
	public World field_70170_p;
	public boolean removed;
	public Entity(World world) {
		this.field_70170_p = world;
	}

	public int getEntityId() {
		return this.entityId;
	}

	public boolean func_70089_S() {
		return !this.removed;
	}
}
