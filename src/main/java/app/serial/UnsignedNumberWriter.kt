/*
 * Writes bytes, shorts, ints and longs as their unsigned decimal text. When quoted is set the text
 * goes through writeQuoted, and otherwise it is written bare.
 */
package app.serial

import writing.AbstractWriter
import output.MoshiBuilder
import unsigned.ByteKinds
import unsigned.IntKinds
import unsigned.LongKinds
import unsigned.ShortKinds

class UnsignedNumberWriter(
	writer: MoshiBuilder,

	val quoted: Boolean
): AbstractWriter(writer) {
	// Functions
	
	override fun writeByte(b: Byte) {
		if (quoted) {
			// The bits are reinterpreted, not range-checked, so a byte of -1 is written as 255.
			writeQuoted(ByteKinds.instance.let { b.toUByte().toString() })
		}
		else {
			write(ByteKinds.instance.let { b.toUByte().toString() })
		}
	}
	
	override fun writeInt(i: Int) {
		if (quoted) {
			// The same reinterpretation applies here, so an Int of -1 becomes 4294967295.
			writeQuoted(IntKinds.instance.let { i.toUInt().toString() })
		}
		else {
			write(IntKinds.instance.let { i.toUInt().toString() })
		}
	}
	
	override fun writeLong(l: Long) {
		if (quoted) {
			// A Long of -1 becomes 18446744073709551615.
			writeQuoted(LongKinds.instance.let { l.toULong().toString() })
		}
		else {
			write(LongKinds.instance.let { l.toULong().toString() })
		}
	}
	
	override fun writeShort(s: Short) {
		if (quoted) {
			writeQuoted(ShortKinds.instance.let { s.toUShort().toString() })
		}
		else {
			write(ShortKinds.instance.let { s.toUShort().toString() })
		}
	}
}
