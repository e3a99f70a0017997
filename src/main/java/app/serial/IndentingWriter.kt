/*
 * Pretty-prints by tracking depth: indent raises indentLevel and marks pending, and each
 * writeIndent writes a newline plus one indentString per level.
 */
package app.serial

import writing.AbstractWriter
import output.MoshiBuilder
import encoding.JsonCodec

class IndentingWriter(
	writer: MoshiBuilder,

	val json: JsonCodec
): AbstractWriter(writer) {
	// Properties
	
	var indentLevel = 0
	
	// Functions
	
	override fun indent() {
		pending = true
		indentLevel++
	}
	
	override fun writeIndent() {
		pending = false
		write("\n")
		repeat(indentLevel) { write(json.configuration.indentString) }
	}
	
	override fun writeOptionalIndent() {
		when (pending) {
			// The pending flag absorbs exactly one optional indent after indent, so nothing is
			// written then.
			true -> pending = false
			else -> writeIndent()
		}
	}
	
	override fun writeSpace() {
		writeChar(' ')
	}
	
	override fun dedent() {
		indentLevel--
	}
}
