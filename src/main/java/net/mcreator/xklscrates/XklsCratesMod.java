/*
 * Mod entry point: holds the channel every message uses and, when built, loads the mod's elements.
 */
package net.mcreator.xklscrates;

import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.network.NetworkRegistry;
import net.minecraftforge.fml.network.simple.SimpleChannel;

@Mod("xkls_crates")
public class XklsCratesMod {
	/**
	 * Protocol version "1"; both sides accept only "1".
	 */
	public static SimpleChannel PACKET_HANDLER = NetworkRegistry.newSimpleChannel(new ResourceLocation("xkls_crates:xkls_crates"),
			() -> "1", "1"::equals, "1"::equals);
	public XklsCratesMod() {
		// Finds, builds and starts the mod's elements.
		new XklsCratesModElements();
	}
}
