/*
 * Pairs a string with a caret position and that caret's gravity.
 */
package ui.caret

data class CaretString(
    val string: String,
    val caretPosition: Int,
    val caretGravity: CaretGravity
)
