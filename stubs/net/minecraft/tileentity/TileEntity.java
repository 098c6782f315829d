/* Stand-in for Minecraft's TileEntity: a block's data, here only its capabilities. */
package net.minecraft.tileentity;

import net.minecraftforge.common.capabilities.CapabilityProvider;

public class TileEntity extends CapabilityProvider {
}
