/* Stand-in for Minecraft's ServerPlayerEntity: a player on the server, which may have disconnected. */
package net.minecraft.entity.player;

import net.minecraft.world.World;

public class ServerPlayerEntity extends PlayerEntity {
	public boolean disconnected;
	public ServerPlayerEntity(World world) {
		super(world);
	}

	public boolean func_193105_t() {
		return this.disconnected;
	}
}
