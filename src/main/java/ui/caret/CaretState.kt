/*
 * Bundles a mask state with two optional caret symbols and a flag.
 */
package ui.caret

import mask.MaskState

class CaretState(
    val state: MaskState,
    val caretSymbol: Char?,
    val caretFlag: Boolean,
    val caretSymbolAlt: Char?
)
