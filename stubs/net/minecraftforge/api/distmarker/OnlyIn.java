/* Stand-in for Forge's OnlyIn: marks code for one side only. Nothing is stripped here. */
package net.minecraftforge.api.distmarker;

public @interface OnlyIn {
	Dist value();
}
