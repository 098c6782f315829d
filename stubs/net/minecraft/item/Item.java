/* Stand-in for Minecraft's Item: a name and how many fit in one stack. */
package net.minecraft.item;

public class Item {
	private final String name;
	private final int maxStackSize;
	public Item(String name, int maxStackSize) {
		this.name = name;
		this.maxStackSize = maxStackSize;
	}

	public int func_77639_j() {
		return this.maxStackSize;
	}

	@Override
	public String toString() {
		return this.name;
	}
}
