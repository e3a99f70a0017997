package app.serial

import elements.ElementReader
import kotlinx.serialization.descriptors.SerialDescriptor

class ElementOptionality(
	descriptor: SerialDescriptor
) {
	// Properties
	
	// A missing element counts as readable when it is required but nullable; the result is also kept in optional
	val reader = ElementReader(descriptor) { descriptor, index -> this.let { this.optional = !descriptor.isElementOptional(index) && descriptor.getElementDescriptor(index).isNullable; this.optional } }
	/**
	 * Holds the result of the latest reader lookup and stays false until the first lookup.
	 */
	var optional = false
}
