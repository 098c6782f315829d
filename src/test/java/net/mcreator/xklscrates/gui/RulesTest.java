/*
 * Tests the container's finer rules: which item handler the extra data binds, where each slot
 * sits, how shift-click picks its target, how merging caps and places stacks, what closing does
 * for dead, disconnected, bound and client players, and that both messages read back every field.
 */
package net.mcreator.xklscrates.gui;

import static net.mcreator.xklscrates.gui.CrateHost.*;
import static org.junit.jupiter.api.Assertions.*;

import java.util.Arrays;

import org.junit.jupiter.api.Test;

import io.netty.buffer.Unpooled;
import net.mcreator.xklscrates.gui.NetheriteCrateGUIGui.ButtonPressedMessage;
import net.mcreator.xklscrates.gui.NetheriteCrateGUIGui.GUISlotChangedMessage;
import net.mcreator.xklscrates.gui.NetheriteCrateGUIGui.GuiContainerMod;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.PlayerInventory;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.inventory.container.Slot;
import net.minecraft.item.ItemStack;
import net.minecraft.network.PacketBuffer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.common.capabilities.CapabilityProvider;
import net.minecraftforge.items.CapabilityItemHandler;
import net.minecraftforge.items.ItemStackHandler;

class RulesTest {
	final World world = new World(false);
	final ServerPlayerEntity player = new ServerPlayerEntity(world);
	final PlayerInventory inv = player.field_71071_by;
	final BlockPos pos = new BlockPos(1, 2, 3);

	/** Attaches the handler, with a diamond in its slot 0. */
	static <T extends ItemStackHandler> T attach(CapabilityProvider holder, T storage) {
		// The diamond in slot 0 lets a test tell by identity which handler a container bound.
		storage.setStackInSlot(0, new ItemStack(DIAMOND, 1));
		holder.attachCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY, storage);
		return storage;
	}

	@Test
	void extraDataBindsAHandOrAnEntityElseTheUnboundFallbackStays() {
		ItemStack mainHand = new ItemStack(SWORD, 1), offHand = new ItemStack(SWORD, 1);
		inv.func_70299_a(0, mainHand);
		inv.offHandInventory.set(0, offHand);
		Entity entity = new Entity(world), bare = new Entity(world);
		world.addEntity(entity);
		world.addEntity(bare);
		world.setTileEntity(new BlockPos(4, 5, 6), new TileEntity());
		ItemStackHandler inMain = attach(mainHand, new ItemStackHandler(147)), inOff = attach(offHand, new ItemStackHandler(147));
		ItemStackHandler onEntity = attach(entity, new ItemStackHandler(147));
		// Extra data is the position, then a hand byte, 0 main or 1 off, then optionally an entity
		// id as a varint; the main hand here is inventory slot 0.
		assertSame(inMain.getStackInSlot(0), in(open(player, at(pos).writeByte(0)), 0));
		assertSame(inOff.getStackInSlot(0), in(open(player, at(pos).writeByte(1)), 0));
		// With an entity id, the entity's handler is bound instead of the hand item's.
		assertSame(onEntity.getStackInSlot(0), in(open(player, at(pos).writeByte(0).func_150787_b(entity.getEntityId())), 0));
		// Fallbacks: an unknown entity id, an entity without a handler, a position with no tile
		// entity, a tile entity without a handler.
		for (PacketBuffer extra : Arrays.asList(at(pos).writeByte(0).func_150787_b(99999),
				at(pos).writeByte(0).func_150787_b(bare.getEntityId()), at(pos), at(new BlockPos(4, 5, 6)))) {
			GuiContainerMod container = open(player, extra);
			assertTrue(in(container, 0).func_190926_b());
			put(container, 0, new ItemStack(PEARL, 1));
			container.func_75134_a(player);
		}
		// Each fallback handed its pearl back on close; slot 0 holds the sword, so all 4 stack in
		// slot 1.
		assertEquals(4, inv.func_70301_a(1).func_190916_E());
	}

	@Test
	void slotsSitWhereTheLayoutPutsThem() {
		GuiContainerMod container = open(player, null);
		// Rows are index, x, y; crate slot i sits at x = 7 + 18 * (i % 21), y = 18 + 18 * (i /
		// 21), so 146 is at 367, 126. Slots 147 to 173 show inventory 9 to 35 from 116, 157, and
		// 174 to 182 the hotbar at y 215.
		for (int[] slot : new int[][]{{22, 25, 36}, {146, 367, 126}, {147, 116, 157}, {173, 260, 193}, {174, 116, 215},
				{182, 260, 215}}) {
			Slot at = container.field_75151_b.get(slot[0]);
			assertEquals(Arrays.asList(slot[1], slot[2]), Arrays.asList(at.field_75223_e, at.field_75221_f));
		}
		inv.func_70299_a(9, new ItemStack(DIAMOND, 1));
		inv.func_70299_a(0, new ItemStack(PEARL, 1));
		assertSame(inv.func_70301_a(9), in(container, 147));
		assertSame(inv.func_70301_a(0), in(container, 174));
		assertSame(container.field_75151_b.get(22), container.get().get(22));
	}

	@Test
	void shiftClickFillsTheCrateThenSwapsMainAndHotbarAndStopsWhenNothingFits() {
		GuiContainerMod container = open(player, null);
		inv.func_70299_a(9, new ItemStack(DIAMOND, 10));
		// From the main slots, a shift-click fills the crate first: the 10 diamonds go to crate
		// slot 0.
		container.func_82846_b(player, 147);
		assertEquals(10, in(container, 0).func_190916_E());
		for (int i = 0; i < 147; ++i)
			put(container, i, new ItemStack(SWORD, 1));
		inv.func_70299_a(35, new ItemStack(PEARL, 3));
		inv.func_70299_a(0, new ItemStack(DIAMOND, 4));
		// With the crate full of swords, a main-slot stack goes to the hotbar, here container 182,
		// and a hotbar stack to the main slots, here 147.
		container.func_82846_b(player, 173);
		assertEquals(3, in(container, 182).func_190916_E());
		container.func_82846_b(player, 174);
		assertEquals(4, in(container, 147).func_190916_E());
		for (int i = 0; i < 36; ++i)
			inv.func_70299_a(i, new ItemStack(SWORD, 1));
		// When nothing fits, the result is empty and the crate slot keeps its sword.
		assertTrue(container.func_82846_b(player, 0).func_190926_b());
		assertFalse(in(container, 0).func_190926_b());
	}

	@Test
	void mergeCapsAtTheSmallerLimitFillsOneEmptySlotAndPlacesUnstackablesAlone() {
		TileEntity tileEntity = new TileEntity();
		attach(tileEntity, new ItemStackHandler(147) {
			@Override
			public int getSlotLimit(int slot) {
				return 10;
			}
		});
		world.setTileEntity(pos, tileEntity);
		GuiContainerMod small = open(player, at(pos)), loose = open(player, null);
		ItemStack diamonds = new ItemStack(DIAMOND, 25), pearls = new ItemStack(PEARL, 10), sword = new ItemStack(SWORD, 1);
		// Slot 0 already holds 1 diamond and the cap is 10: 9 top it up, one empty slot takes 10,
		// slot 2 stays empty, and 25 - 19 = 6 remain.
		small.func_75135_a(diamonds, 0, 3, false);
		assertEquals(Arrays.asList(10, 10, 0, 6), Arrays.asList(in(small, 0).func_190916_E(), in(small, 1).func_190916_E(),
				in(small, 2).func_190916_E(), diamonds.func_190916_E()));
		put(loose, 0, new ItemStack(PEARL, 10));
		put(loose, 2, new ItemStack(SWORD, 1));
		// Pearls top slot 0 from 10 to 16, then the other 4 go into empty slot 1.
		loose.func_75135_a(pearls, 0, 2, false);
		// The sword cannot join the one in slot 2, so it goes alone into slot 3.
		loose.func_75135_a(sword, 2, 4, false);
		assertEquals(Arrays.asList(16, 4, 1, 1), Arrays.asList(in(loose, 0).func_190916_E(), in(loose, 1).func_190916_E(),
				in(loose, 2).func_190916_E(), in(loose, 3).func_190916_E()));
	}

	@Test
	void closingDropsForADeadOrDisconnectedPlayerAndLeavesBoundOrClientItems() {
		ServerPlayerEntity dead = new ServerPlayerEntity(world), gone = new ServerPlayerEntity(world);
		dead.removed = true;
		gone.disconnected = true;
		for (ServerPlayerEntity leaving : Arrays.asList(dead, gone)) {
			GuiContainerMod container = open(leaving, null);
			put(container, 0, new ItemStack(DIAMOND, 2));
			container.func_75134_a(leaving);
			assertTrue(leaving.field_71071_by.func_70301_a(0).func_190926_b());
		}
		// A dead or disconnected player's items are dropped, one stack each, not put in the
		// inventory.
		assertEquals(2, world.droppedItems.size());
		TileEntity tileEntity = new TileEntity();
		ItemStackHandler storage = attach(tileEntity, new ItemStackHandler(147));
		world.setTileEntity(pos, tileEntity);
		open(player, at(pos)).func_75134_a(player);
		PlayerEntity client = new PlayerEntity(new World(true));
		GuiContainerMod onClient = open(client, null);
		put(onClient, 0, new ItemStack(DIAMOND, 2));
		// On a client world, closing leaves the item in the container and the inventory untouched.
		onClient.func_75134_a(client);
		assertFalse(storage.getStackInSlot(0).func_190926_b() || in(onClient, 0).func_190926_b());
		assertTrue(inv.func_70301_a(0).func_190926_b() && client.field_71071_by.func_70301_a(0).func_190926_b());
	}

	@Test
	void messagesReadBackEveryFieldInPlace() {
		PacketBuffer buffer = new PacketBuffer(Unpooled.buffer());
		ButtonPressedMessage.buffer(new ButtonPressedMessage(1, 2, 3, 4), buffer);
		GUISlotChangedMessage.buffer(new GUISlotChangedMessage(5, 6, 7, 8, 9, 10), buffer);
		ButtonPressedMessage button = new ButtonPressedMessage(buffer);
		GUISlotChangedMessage slot = new GUISlotChangedMessage(buffer);
		assertArrayEquals(new int[]{1, 2, 3, 4, 5, 6, 7, 8, 9, 10}, new int[]{button.buttonID, button.x, button.y, button.z,
				slot.slotID, slot.x, slot.y, slot.z, slot.changeType, slot.meta});
		// No bytes are left, so each reader consumed exactly what its writer wrote.
		assertEquals(0, buffer.readableBytes());
	}
}
