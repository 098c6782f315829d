/* Stand-in for Minecraft's Container: a list of slots; moving stacks is left to the container that extends it. */
package net.minecraft.inventory.container;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.ItemStack;

public abstract class Container {
	public final List<Slot> field_75151_b = new ArrayList<>();
	protected Container(ContainerType<?> type, int id) {
	}

	protected Slot func_75146_a(Slot slot) {
		this.field_75151_b.add(slot);
		return slot;
	}

	public abstract boolean func_75145_c(PlayerEntity playerIn);

	public abstract ItemStack func_82846_b(PlayerEntity playerIn, int index);

	protected abstract boolean func_75135_a(ItemStack stack, int startIndex, int endIndex, boolean reverseDirection);

	/** The game drops the stack held on the mouse here; that stack is not stood in. */
	public void func_75134_a(PlayerEntity playerIn) {
	}

	public static boolean func_195929_a(ItemStack stack1, ItemStack stack2) {
		return stack1.func_77973_b() == stack2.func_77973_b() && Objects.equals(stack1.tag, stack2.tag);
	}
}
