/* Stand-in for Forge's IForgeRegistry: where registered entries go. */
package net.minecraftforge.registries;

public interface IForgeRegistry<V> {
	void register(V value);
}
