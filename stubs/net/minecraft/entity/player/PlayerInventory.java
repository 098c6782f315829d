/* Stand-in for Minecraft's PlayerInventory: 36 main slots (0-8 the hotbar) and the offhand; armour is left out. */
package net.minecraft.entity.player;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.container.Container;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

public class PlayerInventory implements IInventory {
	public final PlayerEntity field_70458_d;
	public final List<ItemStack> mainInventory = new ArrayList<>(Collections.nCopies(36, ItemStack.field_190927_a));
	public final List<ItemStack> offHandInventory = new ArrayList<>(Collections.nCopies(1, ItemStack.field_190927_a));
	public int currentItem;
	public PlayerInventory(PlayerEntity player) {
		this.field_70458_d = player;
	}

	@Override
	public ItemStack func_70301_a(int index) {
		return this.mainInventory.get(index);
	}

	@Override
	public void func_70299_a(int index, ItemStack stack) {
		this.mainInventory.set(index, stack);
	}

	@Override
	public int func_70297_j_() {
		return 64;
	}

	@Override
	public void func_70296_d() {
	}

	/** Tops up stacks of the same item, then fills empty slots; what does not fit is dropped. */
	public void func_191975_a(World world, ItemStack stack) {
		// The world argument is never read; Minecraft's version places nothing when that world is
		// client-side.
		while (!stack.func_190926_b()) {
			int index = this.slotFor(stack);
			if (index < 0) {
				this.field_70458_d.func_71019_a(stack, false);
				return;
			}
			ItemStack there = this.mainInventory.get(index);
			ItemStack moved = stack.func_77979_a(stack.func_77976_d() - there.func_190916_E());
			if (there.func_190926_b())
				this.mainInventory.set(index, moved);
			else
				there.func_190917_f(moved.func_190916_E());
		}
	}

	/**
	 * Only the 36 main slots are searched; Minecraft's version first tries the selected hotbar
	 * stack and the offhand.
	 */
	private int slotFor(ItemStack stack) {
		int empty = -1;
		for (int i = 0; i < this.mainInventory.size(); ++i) {
			ItemStack there = this.mainInventory.get(i);
			if (there.func_190926_b()) {
				if (empty < 0)
					empty = i;
			} else if (Container.func_195929_a(stack, there) && there.func_190916_E() < there.func_77976_d()) {
				return i;
			}
		}
		return empty;
	}
}
