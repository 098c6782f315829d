/* Stand-in for Minecraft's ContainerScreen, with the Screen and AbstractGui members the mod uses: it lays the
   screen out and calls the background layer; drawing (blit) belongs to the renderer and does nothing here. */
package net.minecraft.client.gui.screen.inventory;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.PlayerInventory;
import net.minecraft.inventory.container.Container;
import net.minecraft.util.text.ITextComponent;

public abstract class ContainerScreen<T extends Container> {
	protected Minecraft field_146297_k;
	protected int field_146999_f = 176;
	protected int field_147000_g = 166;
	protected int field_147003_i;
	protected int field_147009_r;
	private final T container;
	public ContainerScreen(T container, PlayerInventory inv, ITextComponent title) {
		this.container = container;
	}

	/** Shown in a window of the given size: centres the screen. */
	public void init(Minecraft minecraft, int width, int height) {
		this.field_146297_k = minecraft;
		this.field_147003_i = (width - this.field_146999_f) / 2;
		this.field_147009_r = (height - this.field_147000_g) / 2;
	}

	public void render(int mouseX, int mouseY, float partialTicks) {
		this.func_146976_a(partialTicks, mouseX, mouseY);
	}

	protected abstract void func_146976_a(float partialTicks, int mouseX, int mouseY);

	public void func_73729_b(int x, int y, int u, int v, int width, int height) {
	}

	public T func_212873_a_() {
		return this.container;
	}

	public int getXSize() {
		return this.field_146999_f;
	}

	public int getYSize() {
		return this.field_147000_g;
	}
}
