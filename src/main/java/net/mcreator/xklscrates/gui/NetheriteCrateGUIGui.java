/*
 * Builds a 147-slot crate container, its Forge registration, and the network messages it uses. The
 * constructor registers two client-to-server messages, creates the container type and hooks a
 * registry listener that publishes that type. On the client, initElements binds the type to a
 * screen. Each GuiContainerMod reads a position plus optional trailing bytes from the opening
 * packet to pick its item handler: a held item, an entity, a block, or a private fallback. It then
 * lays out 147 grid slots followed by the 36 player slots. Shift-click transfer and merging rely
 * on those index ranges.
 */
package net.mcreator.xklscrates.gui;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;

import net.mcreator.xklscrates.XklsCratesMod;
import net.mcreator.xklscrates.XklsCratesModElements;
import net.minecraft.client.gui.ScreenManager;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.PlayerInventory;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.inventory.container.Container;
import net.minecraft.inventory.container.ContainerType;
import net.minecraft.inventory.container.Slot;
import net.minecraft.item.ItemStack;
import net.minecraft.network.PacketBuffer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.DeferredWorkQueue;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.network.IContainerFactory;
import net.minecraftforge.fml.network.NetworkEvent;
import net.minecraftforge.items.CapabilityItemHandler;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.items.ItemStackHandler;
import net.minecraftforge.items.SlotItemHandler;

@XklsCratesModElements.ModElement.Tag
public class NetheriteCrateGUIGui extends XklsCratesModElements.ModElement {
	public static HashMap guistate = new HashMap();
	/**
	 * Assigned once in the constructor and read by the registry listener, the factory and every
	 * GuiContainerMod, so the constructor must run before any of them.
	 */
	private static ContainerType<GuiContainerMod> containerType = null;
	/**
	 * Registration order matters: containerType is created before the listener is put on the mod
	 * event bus, so it is non-null when the registry event fires.
	 */
	public NetheriteCrateGUIGui(XklsCratesModElements instance) {
		super(instance, 5);
		// Each message is registered with its encoder, decoding constructor and handler; the
		// encoder and decoder must keep the same field order.
		this.elements.addNetworkMessage(ButtonPressedMessage.class, ButtonPressedMessage::buffer, ButtonPressedMessage::new,
				ButtonPressedMessage::handler);
		this.elements.addNetworkMessage(GUISlotChangedMessage.class, GUISlotChangedMessage::buffer, GUISlotChangedMessage::new,
				GUISlotChangedMessage::handler);
		containerType = new ContainerType<>(new GuiContainerModFactory());
		FMLJavaModLoadingContext.get().getModEventBus().register(new ContainerRegisterHandler());
	}

	/**
	 * Listens on the mod event bus for the container-type registry event and registers the shared
	 * containerType under the path "netherite_crate_gui".
	 */
	private static class ContainerRegisterHandler {
		@SubscribeEvent
		public void registerContainer(RegistryEvent.Register<ContainerType<?>> event) {
			event.getRegistry().register(containerType.setRegistryName("netherite_crate_gui"));
		}
	}

	/**
	 * Client only: links containerType to the NetheriteCrateGUIGuiWindow constructor through
	 * ScreenManager, so opening this container shows that window.
	 */
	@OnlyIn(Dist.CLIENT)
	@Override
	public void initElements() {
		// The binding is deferred through DeferredWorkQueue rather than done inline, so it runs as
		// queued work later during mod setup.
		DeferredWorkQueue.runLater(() -> {
			ScreenManager.func_216911_a(containerType, NetheriteCrateGUIGuiWindow::new);
		});
	}
	/**
	 * Builds a GuiContainerMod from the window id, the player's inventory and the opening packet's
	 * extra data.
	 */
	public static class GuiContainerModFactory implements IContainerFactory {
		@Override
		public GuiContainerMod create(int id, PlayerInventory inv, PacketBuffer extraData) {
			return new GuiContainerMod(id, inv, extraData);
		}
	}
	/**
	 * Get() exposes customSlots so other code can look up the 147 grid slots by handler index
	 * without the player slots.
	 */
	public static class GuiContainerMod extends Container implements Supplier<Map<Integer, Slot>> {
		/**
		 * World and player come from the opening inventory; x, y and z stay 0 when the packet
		 * carries no extra data.
		 */
		World world;
		PlayerEntity entity;
		int x, y, z;
		/**
		 * Starts as a private ItemStackHandler and is replaced when a capability is found; every
		 * grid slot wraps whichever handler is current once the slots are built.
		 */
		private IItemHandler internal;
		/**
		 * Keys 0 to 146 map to the grid slots, which are also container indices 0 to 146.
		 */
		private Map<Integer, Slot> customSlots = new HashMap<>();
		/**
		 * True only when internal came from an item, entity or block capability; when false, the
		 * contents belong to this container alone.
		 */
		private boolean bound = false;
		public GuiContainerMod(int id, PlayerInventory inv, PacketBuffer extraData) {
			super(containerType, id);
			this.entity = inv.field_70458_d;
			this.world = inv.field_70458_d.field_70170_p;
			// 147 slots, matching the 147 grid slots added below, so every SlotItemHandler index
			// from 0 to 146 is in range.
			this.internal = new ItemStackHandler(147);
			BlockPos pos = null;
			// With no extra data, pos stays null, no capability lookup happens and the private
			// handler is used.
			if (extraData != null) {
				pos = extraData.func_179259_c();
				this.x = pos.func_177958_n();
				this.y = pos.func_177956_o();
				this.z = pos.func_177952_p();
			}
			// After the position is read, the number of bytes left chooses the source. Exactly 1
			// means a hand byte, more than 1 means padding plus an entity id, and 0 means the
			// block at pos.
			if (pos != null) {
				if (extraData.readableBytes() == 1) { // bound to item
					byte hand = extraData.readByte();
					ItemStack itemstack;
					// Hand byte 0 selects func_184614_ca's stack; any other value selects
					// func_184592_cb's stack.
					if (hand == 0)
						itemstack = this.entity.func_184614_ca();
					else
						itemstack = this.entity.func_184592_cb();
					// If the stack lacks the item-handler capability, ifPresent does nothing, so
					// internal and bound keep their defaults.
					itemstack.getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY, null).ifPresent(capability -> {
						this.internal = capability;
						this.bound = true;
					});
				} else if (extraData.readableBytes() > 1) {
					extraData.readByte(); // drop padding
					// The id is read with func_150792_a after the single padding byte is skipped;
					// if no entity has that id, the private handler stays.
					Entity entity = world.func_73045_a(extraData.func_150792_a());
					if (entity != null)
						entity.getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY, null).ifPresent(capability -> {
							this.internal = capability;
							this.bound = true;
						});
				} else { // might be bound to block
					// The block's tile entity at pos is looked up; if it is absent or has no
					// item-handler capability, the private handler stays.
					TileEntity ent = inv.field_70458_d != null ? inv.field_70458_d.field_70170_p.func_175625_s(pos) : null;
					if (ent != null) {
						ent.getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY, null).ifPresent(capability -> {
							this.internal = capability;
							this.bound = true;
						});
					}
				}
			}
			// Grid slots are added in handler order, so the container index equals the handler
			// index. They form 7 rows of 21, with x = 7 + 18 × column and y = 18 + 18 × row. For
			// example, index 22 is row 1, column 1, at (25, 36).
			this.customSlots.put(0, this.func_75146_a(new SlotItemHandler(internal, 0, 7, 18) {
			}));
			this.customSlots.put(1, this.func_75146_a(new SlotItemHandler(internal, 1, 25, 18) {
			}));
			this.customSlots.put(2, this.func_75146_a(new SlotItemHandler(internal, 2, 43, 18) {
			}));
			this.customSlots.put(3, this.func_75146_a(new SlotItemHandler(internal, 3, 61, 18) {
			}));
			this.customSlots.put(4, this.func_75146_a(new SlotItemHandler(internal, 4, 79, 18) {
			}));
			this.customSlots.put(5, this.func_75146_a(new SlotItemHandler(internal, 5, 97, 18) {
			}));
			this.customSlots.put(6, this.func_75146_a(new SlotItemHandler(internal, 6, 115, 18) {
			}));
			this.customSlots.put(7, this.func_75146_a(new SlotItemHandler(internal, 7, 133, 18) {
			}));
			this.customSlots.put(8, this.func_75146_a(new SlotItemHandler(internal, 8, 151, 18) {
			}));
			this.customSlots.put(9, this.func_75146_a(new SlotItemHandler(internal, 9, 169, 18) {
			}));
			this.customSlots.put(10, this.func_75146_a(new SlotItemHandler(internal, 10, 187, 18) {
			}));
			this.customSlots.put(11, this.func_75146_a(new SlotItemHandler(internal, 11, 205, 18) {
			}));
			this.customSlots.put(12, this.func_75146_a(new SlotItemHandler(internal, 12, 223, 18) {
			}));
			this.customSlots.put(13, this.func_75146_a(new SlotItemHandler(internal, 13, 241, 18) {
			}));
			this.customSlots.put(14, this.func_75146_a(new SlotItemHandler(internal, 14, 259, 18) {
			}));
			this.customSlots.put(15, this.func_75146_a(new SlotItemHandler(internal, 15, 277, 18) {
			}));
			this.customSlots.put(16, this.func_75146_a(new SlotItemHandler(internal, 16, 295, 18) {
			}));
			this.customSlots.put(17, this.func_75146_a(new SlotItemHandler(internal, 17, 313, 18) {
			}));
			this.customSlots.put(18, this.func_75146_a(new SlotItemHandler(internal, 18, 331, 18) {
			}));
			this.customSlots.put(19, this.func_75146_a(new SlotItemHandler(internal, 19, 349, 18) {
			}));
			this.customSlots.put(20, this.func_75146_a(new SlotItemHandler(internal, 20, 367, 18) {
			}));
			// Index 21 starts the second row: 21 / 21 = row 1 and 21 % 21 = column 0, so x returns
			// to 7 and y rises by 18 to 36.
			this.customSlots.put(21, this.func_75146_a(new SlotItemHandler(internal, 21, 7, 36) {
			}));
			this.customSlots.put(22, this.func_75146_a(new SlotItemHandler(internal, 22, 25, 36) {
			}));
			this.customSlots.put(23, this.func_75146_a(new SlotItemHandler(internal, 23, 43, 36) {
			}));
			this.customSlots.put(24, this.func_75146_a(new SlotItemHandler(internal, 24, 61, 36) {
			}));
			this.customSlots.put(25, this.func_75146_a(new SlotItemHandler(internal, 25, 79, 36) {
			}));
			this.customSlots.put(26, this.func_75146_a(new SlotItemHandler(internal, 26, 97, 36) {
			}));
			this.customSlots.put(27, this.func_75146_a(new SlotItemHandler(internal, 27, 115, 36) {
			}));
			this.customSlots.put(28, this.func_75146_a(new SlotItemHandler(internal, 28, 133, 36) {
			}));
			this.customSlots.put(29, this.func_75146_a(new SlotItemHandler(internal, 29, 151, 36) {
			}));
			this.customSlots.put(30, this.func_75146_a(new SlotItemHandler(internal, 30, 169, 36) {
			}));
			this.customSlots.put(31, this.func_75146_a(new SlotItemHandler(internal, 31, 187, 36) {
			}));
			this.customSlots.put(32, this.func_75146_a(new SlotItemHandler(internal, 32, 205, 36) {
			}));
			this.customSlots.put(33, this.func_75146_a(new SlotItemHandler(internal, 33, 223, 36) {
			}));
			this.customSlots.put(34, this.func_75146_a(new SlotItemHandler(internal, 34, 241, 36) {
			}));
			this.customSlots.put(35, this.func_75146_a(new SlotItemHandler(internal, 35, 259, 36) {
			}));
			this.customSlots.put(36, this.func_75146_a(new SlotItemHandler(internal, 36, 277, 36) {
			}));
			this.customSlots.put(37, this.func_75146_a(new SlotItemHandler(internal, 37, 295, 36) {
			}));
			this.customSlots.put(38, this.func_75146_a(new SlotItemHandler(internal, 38, 313, 36) {
			}));
			this.customSlots.put(39, this.func_75146_a(new SlotItemHandler(internal, 39, 331, 36) {
			}));
			this.customSlots.put(40, this.func_75146_a(new SlotItemHandler(internal, 40, 349, 36) {
			}));
			this.customSlots.put(41, this.func_75146_a(new SlotItemHandler(internal, 41, 367, 36) {
			}));
			this.customSlots.put(42, this.func_75146_a(new SlotItemHandler(internal, 42, 7, 54) {
			}));
			this.customSlots.put(43, this.func_75146_a(new SlotItemHandler(internal, 43, 25, 54) {
			}));
			this.customSlots.put(44, this.func_75146_a(new SlotItemHandler(internal, 44, 43, 54) {
			}));
			this.customSlots.put(45, this.func_75146_a(new SlotItemHandler(internal, 45, 61, 54) {
			}));
			this.customSlots.put(46, this.func_75146_a(new SlotItemHandler(internal, 46, 79, 54) {
			}));
			this.customSlots.put(47, this.func_75146_a(new SlotItemHandler(internal, 47, 97, 54) {
			}));
			this.customSlots.put(48, this.func_75146_a(new SlotItemHandler(internal, 48, 115, 54) {
			}));
			this.customSlots.put(49, this.func_75146_a(new SlotItemHandler(internal, 49, 133, 54) {
			}));
			this.customSlots.put(50, this.func_75146_a(new SlotItemHandler(internal, 50, 151, 54) {
			}));
			this.customSlots.put(51, this.func_75146_a(new SlotItemHandler(internal, 51, 169, 54) {
			}));
			this.customSlots.put(52, this.func_75146_a(new SlotItemHandler(internal, 52, 187, 54) {
			}));
			this.customSlots.put(53, this.func_75146_a(new SlotItemHandler(internal, 53, 205, 54) {
			}));
			this.customSlots.put(54, this.func_75146_a(new SlotItemHandler(internal, 54, 223, 54) {
			}));
			this.customSlots.put(55, this.func_75146_a(new SlotItemHandler(internal, 55, 241, 54) {
			}));
			this.customSlots.put(56, this.func_75146_a(new SlotItemHandler(internal, 56, 259, 54) {
			}));
			this.customSlots.put(57, this.func_75146_a(new SlotItemHandler(internal, 57, 277, 54) {
			}));
			this.customSlots.put(58, this.func_75146_a(new SlotItemHandler(internal, 58, 295, 54) {
			}));
			this.customSlots.put(59, this.func_75146_a(new SlotItemHandler(internal, 59, 313, 54) {
			}));
			this.customSlots.put(60, this.func_75146_a(new SlotItemHandler(internal, 60, 331, 54) {
			}));
			this.customSlots.put(61, this.func_75146_a(new SlotItemHandler(internal, 61, 349, 54) {
			}));
			this.customSlots.put(62, this.func_75146_a(new SlotItemHandler(internal, 62, 367, 54) {
			}));
			this.customSlots.put(63, this.func_75146_a(new SlotItemHandler(internal, 63, 7, 72) {
			}));
			this.customSlots.put(64, this.func_75146_a(new SlotItemHandler(internal, 64, 25, 72) {
			}));
			this.customSlots.put(65, this.func_75146_a(new SlotItemHandler(internal, 65, 43, 72) {
			}));
			this.customSlots.put(66, this.func_75146_a(new SlotItemHandler(internal, 66, 61, 72) {
			}));
			this.customSlots.put(67, this.func_75146_a(new SlotItemHandler(internal, 67, 79, 72) {
			}));
			this.customSlots.put(68, this.func_75146_a(new SlotItemHandler(internal, 68, 97, 72) {
			}));
			this.customSlots.put(69, this.func_75146_a(new SlotItemHandler(internal, 69, 115, 72) {
			}));
			this.customSlots.put(70, this.func_75146_a(new SlotItemHandler(internal, 70, 133, 72) {
			}));
			this.customSlots.put(71, this.func_75146_a(new SlotItemHandler(internal, 71, 151, 72) {
			}));
			this.customSlots.put(72, this.func_75146_a(new SlotItemHandler(internal, 72, 169, 72) {
			}));
			this.customSlots.put(73, this.func_75146_a(new SlotItemHandler(internal, 73, 187, 72) {
			}));
			this.customSlots.put(74, this.func_75146_a(new SlotItemHandler(internal, 74, 205, 72) {
			}));
			this.customSlots.put(75, this.func_75146_a(new SlotItemHandler(internal, 75, 223, 72) {
			}));
			this.customSlots.put(76, this.func_75146_a(new SlotItemHandler(internal, 76, 241, 72) {
			}));
			this.customSlots.put(77, this.func_75146_a(new SlotItemHandler(internal, 77, 259, 72) {
			}));
			this.customSlots.put(78, this.func_75146_a(new SlotItemHandler(internal, 78, 277, 72) {
			}));
			this.customSlots.put(79, this.func_75146_a(new SlotItemHandler(internal, 79, 295, 72) {
			}));
			this.customSlots.put(80, this.func_75146_a(new SlotItemHandler(internal, 80, 313, 72) {
			}));
			this.customSlots.put(81, this.func_75146_a(new SlotItemHandler(internal, 81, 331, 72) {
			}));
			this.customSlots.put(82, this.func_75146_a(new SlotItemHandler(internal, 82, 349, 72) {
			}));
			this.customSlots.put(83, this.func_75146_a(new SlotItemHandler(internal, 83, 367, 72) {
			}));
			this.customSlots.put(84, this.func_75146_a(new SlotItemHandler(internal, 84, 7, 90) {
			}));
			this.customSlots.put(85, this.func_75146_a(new SlotItemHandler(internal, 85, 25, 90) {
			}));
			this.customSlots.put(86, this.func_75146_a(new SlotItemHandler(internal, 86, 43, 90) {
			}));
			this.customSlots.put(87, this.func_75146_a(new SlotItemHandler(internal, 87, 61, 90) {
			}));
			this.customSlots.put(88, this.func_75146_a(new SlotItemHandler(internal, 88, 79, 90) {
			}));
			this.customSlots.put(89, this.func_75146_a(new SlotItemHandler(internal, 89, 97, 90) {
			}));
			this.customSlots.put(90, this.func_75146_a(new SlotItemHandler(internal, 90, 115, 90) {
			}));
			this.customSlots.put(91, this.func_75146_a(new SlotItemHandler(internal, 91, 133, 90) {
			}));
			this.customSlots.put(92, this.func_75146_a(new SlotItemHandler(internal, 92, 151, 90) {
			}));
			this.customSlots.put(93, this.func_75146_a(new SlotItemHandler(internal, 93, 169, 90) {
			}));
			this.customSlots.put(94, this.func_75146_a(new SlotItemHandler(internal, 94, 187, 90) {
			}));
			this.customSlots.put(95, this.func_75146_a(new SlotItemHandler(internal, 95, 205, 90) {
			}));
			this.customSlots.put(96, this.func_75146_a(new SlotItemHandler(internal, 96, 223, 90) {
			}));
			this.customSlots.put(97, this.func_75146_a(new SlotItemHandler(internal, 97, 241, 90) {
			}));
			this.customSlots.put(98, this.func_75146_a(new SlotItemHandler(internal, 98, 259, 90) {
			}));
			this.customSlots.put(99, this.func_75146_a(new SlotItemHandler(internal, 99, 277, 90) {
			}));
			this.customSlots.put(100, this.func_75146_a(new SlotItemHandler(internal, 100, 295, 90) {
			}));
			this.customSlots.put(101, this.func_75146_a(new SlotItemHandler(internal, 101, 313, 90) {
			}));
			this.customSlots.put(102, this.func_75146_a(new SlotItemHandler(internal, 102, 331, 90) {
			}));
			this.customSlots.put(103, this.func_75146_a(new SlotItemHandler(internal, 103, 349, 90) {
			}));
			this.customSlots.put(104, this.func_75146_a(new SlotItemHandler(internal, 104, 367, 90) {
			}));
			this.customSlots.put(105, this.func_75146_a(new SlotItemHandler(internal, 105, 7, 108) {
			}));
			this.customSlots.put(106, this.func_75146_a(new SlotItemHandler(internal, 106, 25, 108) {
			}));
			this.customSlots.put(107, this.func_75146_a(new SlotItemHandler(internal, 107, 43, 108) {
			}));
			this.customSlots.put(108, this.func_75146_a(new SlotItemHandler(internal, 108, 61, 108) {
			}));
			this.customSlots.put(109, this.func_75146_a(new SlotItemHandler(internal, 109, 79, 108) {
			}));
			this.customSlots.put(110, this.func_75146_a(new SlotItemHandler(internal, 110, 97, 108) {
			}));
			this.customSlots.put(111, this.func_75146_a(new SlotItemHandler(internal, 111, 115, 108) {
			}));
			this.customSlots.put(112, this.func_75146_a(new SlotItemHandler(internal, 112, 133, 108) {
			}));
			this.customSlots.put(113, this.func_75146_a(new SlotItemHandler(internal, 113, 151, 108) {
			}));
			this.customSlots.put(114, this.func_75146_a(new SlotItemHandler(internal, 114, 169, 108) {
			}));
			this.customSlots.put(115, this.func_75146_a(new SlotItemHandler(internal, 115, 187, 108) {
			}));
			this.customSlots.put(116, this.func_75146_a(new SlotItemHandler(internal, 116, 205, 108) {
			}));
			this.customSlots.put(117, this.func_75146_a(new SlotItemHandler(internal, 117, 223, 108) {
			}));
			this.customSlots.put(118, this.func_75146_a(new SlotItemHandler(internal, 118, 241, 108) {
			}));
			this.customSlots.put(119, this.func_75146_a(new SlotItemHandler(internal, 119, 259, 108) {
			}));
			this.customSlots.put(120, this.func_75146_a(new SlotItemHandler(internal, 120, 277, 108) {
			}));
			this.customSlots.put(121, this.func_75146_a(new SlotItemHandler(internal, 121, 295, 108) {
			}));
			this.customSlots.put(122, this.func_75146_a(new SlotItemHandler(internal, 122, 313, 108) {
			}));
			this.customSlots.put(123, this.func_75146_a(new SlotItemHandler(internal, 123, 331, 108) {
			}));
			this.customSlots.put(124, this.func_75146_a(new SlotItemHandler(internal, 124, 349, 108) {
			}));
			this.customSlots.put(125, this.func_75146_a(new SlotItemHandler(internal, 125, 367, 108) {
			}));
			this.customSlots.put(126, this.func_75146_a(new SlotItemHandler(internal, 126, 7, 126) {
			}));
			this.customSlots.put(127, this.func_75146_a(new SlotItemHandler(internal, 127, 25, 126) {
			}));
			this.customSlots.put(128, this.func_75146_a(new SlotItemHandler(internal, 128, 43, 126) {
			}));
			this.customSlots.put(129, this.func_75146_a(new SlotItemHandler(internal, 129, 61, 126) {
			}));
			this.customSlots.put(130, this.func_75146_a(new SlotItemHandler(internal, 130, 79, 126) {
			}));
			this.customSlots.put(131, this.func_75146_a(new SlotItemHandler(internal, 131, 97, 126) {
			}));
			this.customSlots.put(132, this.func_75146_a(new SlotItemHandler(internal, 132, 115, 126) {
			}));
			this.customSlots.put(133, this.func_75146_a(new SlotItemHandler(internal, 133, 133, 126) {
			}));
			this.customSlots.put(134, this.func_75146_a(new SlotItemHandler(internal, 134, 151, 126) {
			}));
			this.customSlots.put(135, this.func_75146_a(new SlotItemHandler(internal, 135, 169, 126) {
			}));
			this.customSlots.put(136, this.func_75146_a(new SlotItemHandler(internal, 136, 187, 126) {
			}));
			this.customSlots.put(137, this.func_75146_a(new SlotItemHandler(internal, 137, 205, 126) {
			}));
			this.customSlots.put(138, this.func_75146_a(new SlotItemHandler(internal, 138, 223, 126) {
			}));
			this.customSlots.put(139, this.func_75146_a(new SlotItemHandler(internal, 139, 241, 126) {
			}));
			this.customSlots.put(140, this.func_75146_a(new SlotItemHandler(internal, 140, 259, 126) {
			}));
			this.customSlots.put(141, this.func_75146_a(new SlotItemHandler(internal, 141, 277, 126) {
			}));
			this.customSlots.put(142, this.func_75146_a(new SlotItemHandler(internal, 142, 295, 126) {
			}));
			this.customSlots.put(143, this.func_75146_a(new SlotItemHandler(internal, 143, 313, 126) {
			}));
			this.customSlots.put(144, this.func_75146_a(new SlotItemHandler(internal, 144, 331, 126) {
			}));
			this.customSlots.put(145, this.func_75146_a(new SlotItemHandler(internal, 145, 349, 126) {
			}));
			this.customSlots.put(146, this.func_75146_a(new SlotItemHandler(internal, 146, 367, 126) {
			}));
			// Main inventory rows use player slots 9-35 and become container indices 147-173. For
			// example, row = 0, column = 0 is player slot 9 at (116, 157). These are not added to
			// customSlots.
			for (int row = 0; row < 3; ++row)
				for (int column = 0; column < 9; ++column)
					this.func_75146_a(new Slot(inv, column + (row + 1) * 9, 116 + column * 18, 157 + row * 18));
			// The hotbar uses player slots 0-8 and becomes container indices 174-182, one row at y
			// = 215 under the three inventory rows.
			for (int column = 0; column < 9; ++column)
				this.func_75146_a(new Slot(inv, column, 116 + column * 18, 215));
		}
		@Override
		public Map<Integer, Slot> get() {
			return customSlots;
		}
		@Override
		public boolean func_75145_c(PlayerEntity playerIn) {
			return true;
		}
		/**
		 * Index ranges: 0-146 is the crate, 147-173 the main inventory, 174 to the end the hotbar.
		 * It returns a copy of the moved stack on success and an empty stack when nothing moved.
		 */
		@Override
		public ItemStack func_82846_b(PlayerEntity playerIn, int index) {
			ItemStack itemstack = ItemStack.field_190927_a;
			Slot slot = this.field_75151_b.get(index);
			if (slot != null && slot.func_75216_d()) {
				ItemStack slotStack = slot.func_75211_c();
				itemstack = slotStack.func_77946_l();
				// Crate slots empty into the player slots, searched from the last index down. If
				// nothing fits, an empty stack is returned and the slot is untouched.
				if (index < 147) {
					if (!this.func_75135_a(slotStack, 147, this.field_75151_b.size(), true)) {
						return ItemStack.field_190927_a;
					}
					slot.func_75220_a(slotStack, itemstack);
				} else if (!this.func_75135_a(slotStack, 0, 147, false)) {
					// A player stack that does not fit the crate moves between inventory and
					// hotbar: 147-173 goes to the hotbar from the end, and the hotbar goes to
					// 147-173 from the start. An empty stack is returned either way.
					if (index < 174) {
						if (!this.func_75135_a(slotStack, 174, this.field_75151_b.size(), true)) {
							return ItemStack.field_190927_a;
						}
					} else {
						if (!this.func_75135_a(slotStack, 147, 174, false)) {
							return ItemStack.field_190927_a;
						}
					}
					// This return is reached after a successful inventory-to-hotbar or
					// hotbar-to-inventory move, so the code below runs only for moves into or out
					// of the crate.
					return ItemStack.field_190927_a;
				}
				// The merge shrinks slotStack in place, so a count of 0 means everything moved and
				// the slot is cleared. Otherwise the slot is only told that it changed.
				if (slotStack.func_190916_E() == 0) {
					slot.func_75215_d(ItemStack.field_190927_a);
				} else {
					slot.func_75218_e();
				}
				// An unchanged count means the merge moved nothing, so an empty stack is returned
				// before func_190901_a is called with the player and the stack.
				if (slotStack.func_190916_E() == itemstack.func_190916_E()) {
					return ItemStack.field_190927_a;
				}
				slot.func_190901_a(playerIn, slotStack);
			}
			return itemstack;
		}
		/**
		 * Fills slots from startIndex up to, but not including, endIndex in two passes. The first
		 * tops up matching partial stacks, the second puts the rest into the first empty slot that
		 * accepts it. It returns true if either pass moved anything, and it mutates stack in
		 * place.
		 */
		@Override
		protected boolean func_75135_a(ItemStack stack, int startIndex, int endIndex, boolean reverseDirection) {
			boolean merged = false;
			int i = startIndex;
			// In reverse, the scan starts at endIndex - 1 and stops once i drops below startIndex;
			// going forward, it stops at endIndex.
			if (reverseDirection) {
				i = endIndex - 1;
			}
			// The top-up pass runs only when the stack passes func_77985_e, and it stops early
			// once the stack is empty.
			if (stack.func_77985_e()) {
				while (!stack.func_190926_b()) {
					if (reverseDirection) {
						if (i < startIndex) {
							break;
						}
					} else if (i >= endIndex) {
						break;
					}
					Slot slot = this.field_75151_b.get(i);
					ItemStack slotStack = slot.func_75211_c();
					// Only non-empty slots holding an item that func_195929_a matches to the
					// incoming stack are topped up.
					if (slot.func_75214_a(slotStack) && !slotStack.func_190926_b()
							&& func_195929_a(stack, slotStack)) {
						int total = slotStack.func_190916_E() + stack.func_190916_E();
						// The cap is the smaller of the slot limit and the item's own max. For
						// example, 40 in the slot plus 30 incoming with a cap of 64 gives total = 70.
						// The slot is set to 64 and the incoming stack shrinks by 24, leaving 6.
						int maxSize = Math.min(slot.func_75219_a(), stack.func_77976_d());
						if (total <= maxSize) {
							stack.func_190920_e(0);
							slotStack.func_190920_e(total);
							slot.func_75215_d(slotStack);
							merged = true;
						} else if (slotStack.func_190916_E() < maxSize) {
							// If total exceeds the cap, only the room left is moved. For example,
							// 60 in the slot with a cap of 64 takes 4, and the rest goes on to
							// later slots.
							stack.func_190918_g(maxSize - slotStack.func_190916_E());
							slotStack.func_190920_e(maxSize);
							slot.func_75215_d(slotStack);
							merged = true;
						}
					}
					if (reverseDirection) {
						--i;
					} else {
						++i;
					}
				}
			}
			// Whatever is left goes to the first empty slot that accepts it, scanned in the same
			// direction as the top-up pass.
			if (!stack.func_190926_b()) {
				if (reverseDirection) {
					i = endIndex - 1;
				} else {
					i = startIndex;
				}
				while (true) {
					if (reverseDirection) {
						if (i < startIndex) {
							break;
						}
					} else if (i >= endIndex) {
						break;
					}
					Slot slot = this.field_75151_b.get(i);
					ItemStack slotStack = slot.func_75211_c();
					if (slotStack.func_190926_b() && slot.func_75214_a(stack)) {
						// At most func_75219_a items are split off into the slot. For example, 10
						// remaining with a limit of 64 moves all 10; anything beyond the limit
						// stays in stack.
						if (stack.func_190916_E() > slot.func_75219_a()) {
							slot.func_75215_d(stack.func_77979_a(slot.func_75219_a()));
						} else {
							slot.func_75215_d(stack.func_77979_a(stack.func_190916_E()));
						}
						slot.func_75218_e();
						merged = true;
						// The scan stops after one empty slot, so any excess left over by the slot
						// limit is not spread further.
						break;
					}
					if (reverseDirection) {
						--i;
					} else {
						++i;
					}
				}
			}
			return merged;
		}
		/**
		 * Runs when the container closes. Contents of a private handler would be lost with the
		 * container, so on the server they are handed to the player; bound handlers keep their
		 * items.
		 */
		@Override
		public void func_75134_a(PlayerEntity playerIn) {
			super.func_75134_a(playerIn);
			if (!this.bound && (playerIn instanceof ServerPlayerEntity)) {
				// This branch runs when func_70089_S is true and func_193105_t is false. Each slot
				// is emptied in full with extractItem and passed to the player inventory's
				// func_191975_a.
				if (playerIn.func_70089_S() && (!(playerIn instanceof ServerPlayerEntity)
						|| !((ServerPlayerEntity) playerIn).func_193105_t())) {
					for (int i = 0; i < internal.getSlots(); ++i) {
						playerIn.field_71071_by.func_191975_a(playerIn.field_70170_p,
								internal.extractItem(i, internal.getStackInSlot(i).func_190916_E(), false));
					}
				} else {
					// Otherwise, each extracted stack is passed to func_71019_a instead of going
					// into the inventory.
					for (int i = 0; i < internal.getSlots(); ++i) {
						playerIn.func_71019_a(internal.extractItem(i, internal.getStackInSlot(i).func_190916_E(), false), false);
					}
				}
			}
		}
		/**
		 * Runs only when func_201670_d is true for the world. It sends the change to the server
		 * with the stored position and also applies handleSlotAction locally with the same
		 * arguments.
		 */
		private void slotChanged(int slotid, int ctype, int meta) {
			if (this.world != null && this.world.func_201670_d()) {
				XklsCratesMod.PACKET_HANDLER.sendToServer(new GUISlotChangedMessage(slotid, x, y, z, ctype, meta));
				handleSlotAction(entity, slotid, ctype, meta, x, y, z);
			}
		}
	}
	/**
	 * Carries a button id and a block position as four ints, so the encoded form is 16 bytes.
	 */
	public static class ButtonPressedMessage {
		int buttonID, x, y, z;
		public ButtonPressedMessage(PacketBuffer buffer) {
			this.buttonID = buffer.readInt();
			this.x = buffer.readInt();
			this.y = buffer.readInt();
			this.z = buffer.readInt();
		}
		public ButtonPressedMessage(int buttonID, int x, int y, int z) {
			this.buttonID = buttonID;
			this.x = x;
			this.y = y;
			this.z = z;
		}
		/**
		 * Writes buttonID, x, y, z in the same order the buffer constructor reads them; reordering
		 * either side would misassign the fields.
		 */
		public static void buffer(ButtonPressedMessage message, PacketBuffer buffer) {
			buffer.writeInt(message.buttonID);
			buffer.writeInt(message.x);
			buffer.writeInt(message.y);
			buffer.writeInt(message.z);
		}
		/**
		 * The action is queued on the main thread through enqueueWork instead of running on the
		 * network thread, and the packet is marked handled at once.
		 */
		public static void handler(ButtonPressedMessage message, Supplier<NetworkEvent.Context> contextSupplier) {
			NetworkEvent.Context context = contextSupplier.get();
			context.enqueueWork(() -> handleButtonAction(context.getSender(), message.buttonID, message.x, message.y, message.z));
			context.setPacketHandled(true);
		}
	}
	/**
	 * Carries a slot id, a position, a change type and a meta value as six ints, so the encoded
	 * form is 24 bytes.
	 */
	public static class GUISlotChangedMessage {
		int slotID, x, y, z, changeType, meta;
		public GUISlotChangedMessage(int slotID, int x, int y, int z, int changeType, int meta) {
			this.slotID = slotID;
			this.x = x;
			this.y = y;
			this.z = z;
			this.changeType = changeType;
			this.meta = meta;
		}
		/**
		 * Reads in the exact order buffer writes: slotID, x, y, z, changeType, meta.
		 */
		public GUISlotChangedMessage(PacketBuffer buffer) {
			this.slotID = buffer.readInt();
			this.x = buffer.readInt();
			this.y = buffer.readInt();
			this.z = buffer.readInt();
			this.changeType = buffer.readInt();
			this.meta = buffer.readInt();
		}
		public static void buffer(GUISlotChangedMessage message, PacketBuffer buffer) {
			buffer.writeInt(message.slotID);
			buffer.writeInt(message.x);
			buffer.writeInt(message.y);
			buffer.writeInt(message.z);
			buffer.writeInt(message.changeType);
			buffer.writeInt(message.meta);
		}
		/**
		 * Queues handleSlotAction on the main thread with the sending player; the argument order
		 * differs from the field order, with changeType and meta coming before the position.
		 */
		public static void handler(GUISlotChangedMessage message, Supplier<NetworkEvent.Context> contextSupplier) {
			NetworkEvent.Context context = contextSupplier.get();
			context.enqueueWork(() -> handleSlotAction(context.getSender(), message.slotID, message.changeType, message.meta, message.x,
					message.y, message.z));
			context.setPacketHandled(true);
		}
	}
	/**
	 * Uses the world of the player passed in, which for a received packet is the sender.
	 */
	static void handleButtonAction(PlayerEntity entity, int buttonID, int x, int y, int z) {
		World world = entity.field_70170_p;
		// ignore positions in unloaded chunks
		if (!world.func_175667_e(new BlockPos(x, y, z)))
			return;
	}
	/**
	 * Called from the message handler with the sender and from slotChanged with the container's
	 * own player.
	 */
	private static void handleSlotAction(PlayerEntity entity, int slotID, int changeType, int meta, int x, int y, int z) {
		World world = entity.field_70170_p;
		// ignore positions in unloaded chunks
		if (!world.func_175667_e(new BlockPos(x, y, z)))
			return;
	}
}
