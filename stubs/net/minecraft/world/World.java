/* Stand-in for Minecraft's World: entities by id, tile entities by position, the loaded chunks, and the items
   dropped into it. There are no blocks, no ticking and no saving. */
package net.minecraft.world;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.minecraft.entity.Entity;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.math.BlockPos;

public class World {
	private final boolean remote;
	private final Map<Integer, Entity> entities = new HashMap<>();
	private final Map<BlockPos, TileEntity> tileEntities = new HashMap<>();
	private final Set<BlockPos> loadedChunks = new HashSet<>();
	public final List<ItemStack> droppedItems = new ArrayList<>();
	/** remote is true for the client's world. */
	public World(boolean remote) {
		this.remote = remote;
	}

	public boolean func_201670_d() {
		return this.remote;
	}

	public Entity func_73045_a(int id) {
		return this.entities.get(id);
	}

	public TileEntity func_175625_s(BlockPos pos) {
		return this.tileEntities.get(pos);
	}

	public boolean func_175667_e(BlockPos pos) {
		return this.loadedChunks.contains(chunkOf(pos));
	}

	public void addEntity(Entity entity) {
		this.entities.put(entity.getEntityId(), entity);
	}

	public void setTileEntity(BlockPos pos, TileEntity tileEntity) {
		this.tileEntities.put(pos, tileEntity);
	}

	public void loadChunkAt(BlockPos pos) {
		this.loadedChunks.add(chunkOf(pos));
	}

	private static BlockPos chunkOf(BlockPos pos) {
		return new BlockPos(pos.func_177958_n() >> 4, 0, pos.func_177952_p() >> 4);
	}
}
