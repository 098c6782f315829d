/* Stand-in for Minecraft's client game class: only its texture manager. */
package net.minecraft.client;

import net.minecraft.client.renderer.texture.TextureManager;

public class Minecraft {
	private final TextureManager textureManager = new TextureManager();
	public TextureManager func_110434_K() {
		return this.textureManager;
	}
}
