package cursor

import ui.caret.CaretEdge
import ui.caret.CaretString

/** Reads the characters of a [CaretString] one by one and tells where the reading stands against the caret. */
open class CaretStringCursor(val caretString: CaretString) {

    /** Index of the next character to read. */
    var position: Int = 0
        private set

    /**
     * Whether the reading has not yet passed the caret, so that symbols inserted now push the
     * caret on: up to the caret itself for a wrapping caret, only before it for an edge caret.
     */
    open fun hasMore(): Boolean = when (caretString.caretGravity) {
        is CaretEdge -> position < caretString.caretPosition
        else -> position <= caretString.caretPosition
    }

    /** The next character, or null at the end of the text. */
    fun nextChar(): Char? {
        if (position >= caretString.string.length) return null
        return caretString.string[position++]
    }
}
