/*
 * Carries a formatting result: text with caret, extracted value, affinity score and completeness;
 * toString labels it Result.
 */
package app.format.text

import ui.caret.CaretString

data class ExtractionResult(
    val formattedText: CaretString,
    val extractedValue: String,
    val affinity: Int,
    val complete: Boolean
) {
    override fun toString(): String =
        "Result(formattedText=$formattedText, extractedValue=$extractedValue, affinity=$affinity, complete=$complete)"
}
