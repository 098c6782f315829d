/* Stand-in for Minecraft's ITextComponent: a screen's title, which the mod does not read. */
package net.minecraft.util.text;

public interface ITextComponent {
}
