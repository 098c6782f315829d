/*
 * Client-only screen for the crate container: it sizes itself to 392 x 240 and draws the crate
 * texture from its top-left corner as the background.
 */
package net.mcreator.xklscrates.gui;

import net.minecraft.client.gui.screen.inventory.ContainerScreen;
import net.minecraft.entity.player.PlayerInventory;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.text.ITextComponent;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class NetheriteCrateGUIGuiWindow extends ContainerScreen<NetheriteCrateGUIGui.GuiContainerMod> {
	private static final ResourceLocation texture = new ResourceLocation("xkls_crates:textures/netherite_crate_gui.png");
	public NetheriteCrateGUIGuiWindow(NetheriteCrateGUIGui.GuiContainerMod container, PlayerInventory inventory, ITextComponent text) {
		super(container, inventory, text);
		// 21 crate columns of 18 px inside a 7 px border; the hotbar row at y = 215 ends 7 px above the bottom.
		this.field_146999_f = 392;
		this.field_147000_g = 240;
	}

	@Override
	protected void func_146976_a(float partialTicks, int mouseX, int mouseY) {
		// field_146297_k is set only when the screen is shown, so drawing needs init first.
		this.field_146297_k.func_110434_K().func_110577_a(texture);
		// Copies a region of the screen's size from texture origin 0, 0 to the left and top worked
		// out when shown.
		this.func_73729_b(this.field_147003_i, this.field_147009_r, 0, 0, this.field_146999_f, this.field_147000_g);
	}
}
