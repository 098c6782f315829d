/* Stand-in for Minecraft's Slot: one index of an inventory, at a position on the screen. */
package net.minecraft.inventory.container;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;

public class Slot {
	private final IInventory inventory;
	private final int slotIndex;
	public final int field_75223_e;
	public final int field_75221_f;
	public Slot(IInventory inventory, int index, int x, int y) {
		this.inventory = inventory;
		this.slotIndex = index;
		this.field_75223_e = x;
		this.field_75221_f = y;
	}

	public boolean func_75216_d() {
		return !this.func_75211_c().func_190926_b();
	}

	public ItemStack func_75211_c() {
		return this.inventory.func_70301_a(this.slotIndex);
	}

	/** Crafting result slots count what was taken here; a plain slot has nothing to do. */
	public void func_75220_a(ItemStack newStack, ItemStack oldStack) {
	}

	public void func_75215_d(ItemStack stack) {
		this.inventory.func_70299_a(this.slotIndex, stack);
		this.func_75218_e();
	}

	public void func_75218_e() {
		this.inventory.func_70296_d();
	}

	public ItemStack func_190901_a(PlayerEntity player, ItemStack stack) {
		this.func_75218_e();
		return stack;
	}

	public boolean func_75214_a(ItemStack stack) {
		return true;
	}

	public int func_75219_a() {
		return this.inventory.func_70297_j_();
	}
}
