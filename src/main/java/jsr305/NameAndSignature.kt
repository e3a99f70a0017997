/*
 * Pairs an Element name with a signature string, with data-class equality and hashing.
 */
package jsr305

import jsr305.names.Element

data class NameAndSignature(val name: Element, val signature: String)
