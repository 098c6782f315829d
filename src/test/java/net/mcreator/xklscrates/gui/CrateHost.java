/*
 * Shared setup for the crate tests: the static block loads the mod once and keeps the registered
 * container type. Helpers open a container, read or set its slots by index, and connect the
 * channel to a server player. SpyWorld records checked positions, so tests see when and in what
 * order message handlers run.
 */
package net.mcreator.xklscrates.gui;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;
import java.util.Queue;

import io.netty.buffer.Unpooled;
import net.mcreator.xklscrates.XklsCratesMod;
import net.mcreator.xklscrates.gui.NetheriteCrateGUIGui.GuiContainerMod;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.inventory.container.ContainerType;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.network.PacketBuffer;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.fml.DeferredWorkQueue;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

/** The host's part, done once for all tests: loads the mod, posts the container registry event, runs the deferred work. */
final class CrateHost {
	/**
	 * Filled once by the register event in the static block and read by every test.
	 */
	static final List<ContainerType<?>> REGISTRY = new ArrayList<>();
	/**
	 * Maximum stack sizes 64, 16 and 1, so a sword never stacks.
	 */
	static final Item DIAMOND = new Item("diamond", 64), PEARL = new Item("ender_pearl", 16), SWORD = new Item("sword", 1);
	static {
		new XklsCratesMod();
		FMLJavaModLoadingContext.get().getModEventBus().post(new RegistryEvent.Register<ContainerType<?>>(REGISTRY::add));
		DeferredWorkQueue.runTasks();
	}

	@SuppressWarnings("unchecked")
	static ContainerType<GuiContainerMod> type() {
		return (ContainerType<GuiContainerMod>) REGISTRY.get(0);
	}

	static GuiContainerMod open(PlayerEntity player, PacketBuffer extraData) {
		// Window id 1; null extra data gives an unbound container.
		return type().create(1, player.field_71071_by, extraData);
	}

	static PacketBuffer at(BlockPos pos) {
		return new PacketBuffer(Unpooled.buffer()).func_179255_a(pos);
	}

	static ItemStack in(GuiContainerMod container, int slot) {
		// The index is the container's slot number: 0 to 146 the crate, 147 to 182 the player.
		return container.field_75151_b.get(slot).func_75211_c();
	}

	static void put(GuiContainerMod container, int slot, ItemStack stack) {
		container.field_75151_b.get(slot).func_75215_d(stack);
	}

	/** Connects the channel to a server player in the world; returns the server's main-thread queue. */
	static Queue<Runnable> connect(World world) {
		Queue<Runnable> serverThread = new ArrayDeque<>();
		// A new server player in the given world on each call; work sent to the server is queued,
		// not run.
		XklsCratesMod.PACKET_HANDLER.connect(new ServerPlayerEntity(world), serverThread::add);
		return serverThread;
	}

	/** A server world that notes each position whose chunk is checked. */
	static class SpyWorld extends World {
		final List<BlockPos> checked = new ArrayList<>();
		SpyWorld() {
			super(false);
		}

		@Override
		public boolean func_175667_e(BlockPos pos) {
			// Recorded before the check, so the list keeps the order in which handlers ran.
			checked.add(pos);
			return super.func_175667_e(pos);
		}
	}
}
