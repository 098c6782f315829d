/*
 * Tests the crate's main jobs: registering its container type and messages, opening the client
 * screen, binding a block's item handler, moving stacks by shift-click and merge, handing items
 * back on close, and queuing received messages for the server's main thread.
 */
package net.mcreator.xklscrates.gui;

import static net.mcreator.xklscrates.gui.CrateHost.*;
import static org.junit.jupiter.api.Assertions.*;

import java.util.Arrays;
import java.util.Collections;
import java.util.Queue;

import org.junit.jupiter.api.Test;

import net.mcreator.xklscrates.XklsCratesMod;
import net.mcreator.xklscrates.gui.NetheriteCrateGUIGui.ButtonPressedMessage;
import net.mcreator.xklscrates.gui.NetheriteCrateGUIGui.GUISlotChangedMessage;
import net.mcreator.xklscrates.gui.NetheriteCrateGUIGui.GuiContainerMod;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.ScreenManager;
import net.minecraft.client.gui.screen.inventory.ContainerScreen;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.items.CapabilityItemHandler;
import net.minecraftforge.items.ItemStackHandler;

class JobsTest {
	/**
	 * JUnit makes a new instance per test, so each test has its own player and server world.
	 */
	final ServerPlayerEntity player = new ServerPlayerEntity(new World(false));

	@Test
	void loadingTheModRegistersEachMessageUnderItsOwnId() {
		SpyWorld world = new SpyWorld();
		Queue<Runnable> serverThread = connect(world);
		XklsCratesMod.PACKET_HANDLER.sendToServer(new ButtonPressedMessage(9, 1, 2, 3));
		XklsCratesMod.PACKET_HANDLER.sendToServer(new GUISlotChangedMessage(9, 4, 5, 6, 9, 9));
		serverThread.forEach(Runnable::run);
		// Positions 1, 2, 3 then 4, 5, 6 show that both messages were decoded as their own types
		// and handled in send order.
		assertEquals(Arrays.asList(new BlockPos(1, 2, 3), new BlockPos(4, 5, 6)), world.checked);
	}

	@Test
	void registryEventRegistersTheContainerType() {
		assertEquals(1, REGISTRY.size());
		assertEquals("netherite_crate_gui", type().getRegistryName());
	}

	@Test
	void openingOnTheClientGivesTheWindowDrawingItsTexture() {
		ContainerScreen<GuiContainerMod> screen = ScreenManager.openScreen(type(), 1,
				new PlayerEntity(new World(true)).field_71071_by, null, null);
		assertTrue(screen instanceof NetheriteCrateGUIGuiWindow);
		assertEquals(Arrays.asList(392, 240), Arrays.asList(screen.getXSize(), screen.getYSize()));
		screen.init(new Minecraft(), 854, 480);
		// Rendering binds the texture, so a missing image fails this test.
		screen.render(0, 0, 0);
	}

	@Test
	void aBlockPositionBindsTheTileEntitysItemHandler() {
		ItemStackHandler storage = new ItemStackHandler(147);
		storage.setStackInSlot(146, new ItemStack(DIAMOND, 5));
		TileEntity tileEntity = new TileEntity();
		tileEntity.attachCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY, storage);
		player.field_70170_p.setTileEntity(new BlockPos(1, 2, 3), tileEntity);
		GuiContainerMod container = open(player, at(new BlockPos(1, 2, 3)));
		// 183 slots: the 147 crate slots, then the player's 36.
		assertEquals(183, container.field_75151_b.size());
		// Same object, not a copy: the last crate slot reads the handler's own stack.
		assertSame(storage.getStackInSlot(146), in(container, 146));
	}

	@Test
	void shiftClickMovesACrateStackToTheEndOfTheHotbar() {
		GuiContainerMod container = open(player, null);
		put(container, 0, new ItemStack(DIAMOND, 10));
		// The returned stack reports the 10 moved; inventory slot 8, the last hotbar slot,
		// receives them.
		assertEquals(10, container.func_82846_b(player, 0).func_190916_E());
		assertTrue(in(container, 0).func_190926_b());
		assertEquals(10, player.field_71071_by.func_70301_a(8).func_190916_E());
	}

	@Test
	void mergeTopsUpToTheCapAndKeepsTheRest() {
		GuiContainerMod container = open(player, null);
		put(container, 0, new ItemStack(DIAMOND, 40));
		ItemStack incoming = new ItemStack(DIAMOND, 30);
		// Range 0 to 1 covers only slot 0; 40 + 30 exceeds 64, so 24 move in, 6 stay, and true
		// reports that something moved.
		assertTrue(container.func_75135_a(incoming, 0, 1, false));
		assertEquals(Arrays.asList(64, 6), Arrays.asList(in(container, 0).func_190916_E(), incoming.func_190916_E()));
	}

	@Test
	void closingAnUnboundCrateHandsItsItemsBack() {
		GuiContainerMod container = open(player, null);
		put(container, 3, new ItemStack(DIAMOND, 5));
		container.func_75134_a(player);
		assertTrue(in(container, 3).func_190926_b());
		// The 5 diamonds go to the first empty inventory slot and nothing is dropped.
		assertEquals(5, player.field_71071_by.func_70301_a(0).func_190916_E());
		assertEquals(Collections.emptyList(), player.field_70170_p.droppedItems);
	}

	@Test
	void aMessageIsDecodedAndQueuedForTheServersMainThread() {
		SpyWorld world = new SpyWorld();
		Queue<Runnable> serverThread = connect(world);
		XklsCratesMod.PACKET_HANDLER.sendToServer(new GUISlotChangedMessage(1, 2, 3, 4, 5, 6));
		// Receiving only queues the work; the chunk check waits until the queue runs.
		assertEquals(Collections.emptyList(), world.checked);
		assertEquals(1, serverThread.size());
		serverThread.forEach(Runnable::run);
		// Fields 1, 2, 3, 4 put the position at 2, 3, 4, after the slot id.
		assertEquals(Collections.singletonList(new BlockPos(2, 3, 4)), world.checked);
	}
}
