/*
 * Builds the mod's elements at load: each class the scan data shows tagged with ModElement.Tag is
 * made through its constructor taking this object. The list is then sorted by sortid and
 * initElements runs on each in that order. Elements register messages through addNetworkMessage,
 * which numbers them from 0 in call order, so the sort also fixes the message ids.
 */
package net.mcreator.xklscrates;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.Supplier;

import org.objectweb.asm.Type;

import net.minecraft.network.PacketBuffer;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.fml.network.NetworkEvent;
import net.minecraftforge.forgespi.language.ModFileScanData;

public class XklsCratesModElements {
	private final List<ModElement> elements = new ArrayList<>();
	private int messageID = 0;
	public XklsCratesModElements() {
		Type tag = Type.getType(ModElement.Tag.class);
		try {
			for (ModFileScanData scanData : ModList.get().getAllScanData())
				for (ModFileScanData.AnnotationData annotationData : scanData.getAnnotations())
					if (annotationData.getAnnotationType().equals(tag))
						elements.add((ModElement) Class.forName(annotationData.getClassType().getClassName())
								.getConstructor(XklsCratesModElements.class).newInstance(this));
		} catch (ReflectiveOperationException e) {
			// Any reflective failure, such as a tagged class lacking that constructor, stops
			// loading.
			throw new RuntimeException(e);
		}
		// Lower sortid first; Collections.sort is stable, so equal sortids keep scan order.
		Collections.sort(elements);
		elements.forEach(ModElement::initElements);
	}

	public <T> void addNetworkMessage(Class<T> messageType, BiConsumer<T, PacketBuffer> encoder, Function<PacketBuffer, T> decoder,
			BiConsumer<T, Supplier<NetworkEvent.Context>> messageConsumer) {
		// The first message registered gets id 0, the next 1, and so on.
		XklsCratesMod.PACKET_HANDLER.registerMessage(messageID, messageType, encoder, decoder, messageConsumer);
		messageID++;
	}

	public abstract static class ModElement implements Comparable<ModElement> {
		@Retention(RetentionPolicy.RUNTIME)
		public @interface Tag {
		}
		protected final XklsCratesModElements elements;
		protected final int sortid;
		public ModElement(XklsCratesModElements elements, int sortid) {
			this.elements = elements;
			this.sortid = sortid;
		}

		public void initElements() {
		}

		@Override
		public int compareTo(ModElement other) {
			return this.sortid - other.sortid;
		}
	}
}
