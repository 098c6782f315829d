/* Stand-in for Minecraft's PacketBuffer: the reads and writes the mod and the host use, over a netty ByteBuf. */
package net.minecraft.network;

import io.netty.buffer.ByteBuf;
import net.minecraft.util.math.BlockPos;

public class PacketBuffer {
	private final ByteBuf buf;
	public PacketBuffer(ByteBuf buf) {
		this.buf = buf;
	}

	public int readableBytes() {
		return this.buf.readableBytes();
	}

	public byte readByte() {
		return this.buf.readByte();
	}

	public PacketBuffer writeByte(int value) {
		this.buf.writeByte(value);
		return this;
	}

	public int readInt() {
		return this.buf.readInt();
	}

	public PacketBuffer writeInt(int value) {
		this.buf.writeInt(value);
		return this;
	}

	public BlockPos func_179259_c() {
		return new BlockPos(this.buf.readInt(), this.buf.readInt(), this.buf.readInt());
	}

	public PacketBuffer func_179255_a(BlockPos pos) {
		return this.writeInt(pos.func_177958_n()).writeInt(pos.func_177956_o()).writeInt(pos.func_177952_p());
	}

	/** Seven bits a byte, low bits first; the top bit says another byte follows. */
	public int func_150792_a() {
		int value = 0;
		int shift = 0;
		byte b;
		do {
			b = this.buf.readByte();
			value |= (b & 0x7F) << shift;
			shift += 7;
		} while ((b & 0x80) != 0);
		return value;
	}

	public PacketBuffer func_150787_b(int value) {
		while ((value & ~0x7F) != 0) {
			this.buf.writeByte(value & 0x7F | 0x80);
			value >>>= 7;
		}
		return this.writeByte(value);
	}
}
