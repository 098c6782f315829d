/*
 * Loads the mod, collects the container type its registry event hands back and runs deferred work,
 * then puts a 147-slot crate at CRATE in a server world and a client world. It opens the container
 * on the server and the screen on the client, shift-clicks stacks across and closes, then closes a
 * container opened without extra data. Last it sends a slot-changed message whose handler runs
 * only when the queued server work is drained. Each step prints a numbered line, and the second
 * step-5 line comes from the server world's chunk check.
 */
package net.mcreator.xklscrates.example;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;
import java.util.Queue;
import java.util.function.IntFunction;

import io.netty.buffer.Unpooled;
import net.mcreator.xklscrates.XklsCratesMod;
import net.mcreator.xklscrates.gui.NetheriteCrateGUIGui.GUISlotChangedMessage;
import net.mcreator.xklscrates.gui.NetheriteCrateGUIGui.GuiContainerMod;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.ScreenManager;
import net.minecraft.client.gui.screen.inventory.ContainerScreen;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.PlayerInventory;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.inventory.container.ContainerType;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.network.PacketBuffer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.fml.DeferredWorkQueue;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.items.CapabilityItemHandler;
import net.minecraftforge.items.ItemStackHandler;

/** Does the host's part on the stand-ins in stubs/ and prints what the mod's code made of it. */
public class HostExample {
	/**
	 * Both crates sit here, crateAt writes it into extra data, and the message sent at the end
	 * names the same 8, 64, 8.
	 */
	static final BlockPos CRATE = new BlockPos(8, 64, 8);

	@SuppressWarnings("unchecked")
	public static void main(String[] args) {
		// Building the mod scans for tagged elements and calls their initElements before any event
		// below is posted.
		new XklsCratesMod();
		List<ContainerType<?>> registry = new ArrayList<>();
		// The register callback is registry::add, so each container type the mod registers lands
		// in this list in order.
		FMLJavaModLoadingContext.get().getModEventBus().post(new RegistryEvent.Register<ContainerType<?>>(registry::add));
		DeferredWorkQueue.runTasks();
		// Index 0 is taken as the crate's type; the tests expect exactly one registered type.
		ContainerType<GuiContainerMod> type = (ContainerType<GuiContainerMod>) registry.get(0);
		System.out.println("1. registered container type: " + type.getRegistryName());

		World serverWorld = new World(false) {
			@Override
			public boolean func_175667_e(BlockPos pos) {
				// This override lets the server print when the message handler checks the block,
				// which happens only while the queue is drained at the end.
				boolean loaded = super.func_175667_e(pos);
				System.out.println("5. server ran the message from its sender for the block at " + pos + ", loaded: " + loaded);
				return loaded;
			}
		};
		World clientWorld = new World(true);
		ServerPlayerEntity serverPlayer = new ServerPlayerEntity(serverWorld);
		PlayerInventory inventory = serverPlayer.field_71071_by;
		serverWorld.loadChunkAt(CRATE);
		ItemStackHandler crate = placeCrate(serverWorld);
		placeCrate(clientWorld);
		GuiContainerMod container = type.create(1, inventory, crateAt());
		ContainerScreen<GuiContainerMod> screen = ScreenManager.openScreen(type, 1, new PlayerEntity(clientWorld).field_71071_by,
				crateAt(), null);
		// Centres the 392 x 240 screen: left (854 - 392) / 2 = 231, top (480 - 240) / 2 = 120.
		screen.init(new Minecraft(), 854, 480);
		screen.render(0, 0, 0);
		System.out.println("2. client screen " + screen.getClass().getSimpleName() + ", " + screen.getXSize() + " x "
				+ screen.getYSize() + ", background drawn; slots: server " + container.field_75151_b.size() + ", client "
				+ screen.func_212873_a_().field_75151_b.size());

		Item diamond = new Item("diamond", 64);
		crate.setStackInSlot(0, new ItemStack(diamond, 40));
		inventory.func_70299_a(9, new ItemStack(new Item("ender_pearl", 16), 10));
		// Container slot 0 is the first crate slot, so its 40 diamonds move to the player's side.
		container.func_82846_b(serverPlayer, 0);
		// Container slot 147 shows inventory slot 9, so its 10 pearls move into the crate.
		container.func_82846_b(serverPlayer, 147);
		container.func_75134_a(serverPlayer);
		System.out.println("3. after shift-clicking crate slot 0 and inventory slot 9, then closing: crate"
				+ contents(crate::getStackInSlot, 147) + "; player" + contents(inventory::func_70301_a, 36));

		// Null extra data leaves the container unbound, so closing hands its items back to the
		// player.
		GuiContainerMod unbound = type.create(2, inventory, null);
		unbound.field_75151_b.get(5).func_75215_d(new ItemStack(diamond, 3));
		unbound.func_75134_a(serverPlayer);
		System.out.println("4. after closing an unbound crate holding 3 diamond: player" + contents(inventory::func_70301_a, 36));

		Queue<Runnable> serverThread = new ArrayDeque<>();
		// Work for the server goes into this queue instead of running, so the count below is taken
		// before the handler runs.
		XklsCratesMod.PACKET_HANDLER.connect(serverPlayer, serverThread::add);
		// Fields in order: slot 0, position 8, 64, 8, change type 1, meta 0.
		XklsCratesMod.PACKET_HANDLER.sendToServer(new GUISlotChangedMessage(0, 8, 64, 8, 1, 0));
		System.out.println("5. work queued for the server's main thread: " + serverThread.size());
		serverThread.forEach(Runnable::run);
	}

	static ItemStackHandler placeCrate(World world) {
		ItemStackHandler storage = new ItemStackHandler(147);
		TileEntity tileEntity = new TileEntity();
		tileEntity.attachCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY, storage);
		world.setTileEntity(CRATE, tileEntity);
		return storage;
	}

	static PacketBuffer crateAt() {
		return new PacketBuffer(Unpooled.buffer()).func_179255_a(CRATE);
	}

	static String contents(IntFunction<ItemStack> slots, int size) {
		StringBuilder out = new StringBuilder();
		// Appends each non-empty slot from 0 to size - 1 as " [i] stack"; with none the result is
		// " empty".
		for (int i = 0; i < size; ++i)
			if (!slots.apply(i).func_190926_b())
				out.append(" [").append(i).append("] ").append(slots.apply(i));
		return out.length() == 0 ? " empty" : out.toString();
	}
}
