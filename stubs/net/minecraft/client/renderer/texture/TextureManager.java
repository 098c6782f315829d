/* Stand-in for Minecraft's TextureManager: binding looks the texture up among the mod's resources on the class
   path, as the game's resource manager would, and fails when it is missing. Nothing is uploaded or drawn. */
package net.minecraft.client.renderer.texture;

import net.minecraft.util.ResourceLocation;

public class TextureManager {
	public void func_110577_a(ResourceLocation resource) {
		String path = "assets/" + resource.func_110624_b() + "/" + resource.func_110623_a();
		if (TextureManager.class.getClassLoader().getResource(path) == null)
			throw new IllegalStateException("Missing texture " + resource);
	}
}
