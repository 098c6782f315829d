/* Stand-in for Minecraft's ItemStack: an item, a count and a tag (a plain string here), with capabilities. */
package net.minecraft.item;

import net.minecraftforge.common.capabilities.CapabilityProvider;

/**
 * A copy takes the tag string but none of the attached capabilities, unlike Forge, which carries
 * them over.
 */
public class ItemStack extends CapabilityProvider {
	public static final ItemStack field_190927_a = new ItemStack(null, 0);
	private final Item item;
	private int count;
	public String tag;
	public ItemStack(Item item, int count) {
		this.item = item;
		this.count = count;
	}

	public Item func_77973_b() {
		return this.item;
	}

	public boolean func_190926_b() {
		return this == field_190927_a || this.item == null || this.count <= 0;
	}

	public int func_190916_E() {
		return this.func_190926_b() ? 0 : this.count;
	}

	public void func_190920_e(int count) {
		this.count = count;
	}

	public void func_190917_f(int amount) {
		this.count += amount;
	}

	public void func_190918_g(int amount) {
		this.count -= amount;
	}

	public int func_77976_d() {
		return this.item == null ? 64 : this.item.func_77639_j();
	}

	public boolean func_77985_e() {
		return this.func_77976_d() > 1;
	}

	public ItemStack func_77946_l() {
		if (this.func_190926_b())
			return field_190927_a;
		ItemStack copy = new ItemStack(this.item, this.count);
		copy.tag = this.tag;
		return copy;
	}

	public ItemStack func_77979_a(int amount) {
		int taken = Math.min(amount, this.func_190916_E());
		if (taken <= 0)
			return field_190927_a;
		ItemStack part = this.func_77946_l();
		part.func_190920_e(taken);
		this.func_190918_g(taken);
		return part;
	}

	@Override
	public String toString() {
		return this.func_190916_E() + " " + this.item;
	}
}
