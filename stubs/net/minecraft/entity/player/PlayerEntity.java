/* Stand-in for Minecraft's PlayerEntity: its inventory, the items in its hands, and dropping items into its world. */
package net.minecraft.entity.player;

import net.minecraft.entity.Entity;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

public class PlayerEntity extends Entity {
	public final PlayerInventory field_71071_by = new PlayerInventory(this);
	public PlayerEntity(World world) {
		super(world);
	}

	public ItemStack func_184614_ca() {
		return this.field_71071_by.func_70301_a(this.field_71071_by.currentItem);
	}

	public ItemStack func_184592_cb() {
		return this.field_71071_by.offHandInventory.get(0);
	}

	public void func_71019_a(ItemStack stack, boolean traceItem) {
		if (!stack.func_190926_b())
			this.field_70170_p.droppedItems.add(stack);
	}
}
