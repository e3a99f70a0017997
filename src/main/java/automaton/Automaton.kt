package automaton

import ui.caret.CaretState

/**
 * One step of a compiled text mask. Each state stands for one place of the mask and knows the
 * state after it; a text is formatted by walking the chain one input character at a time.
 */
abstract class Automaton(val child: Automaton?) {

    /**
     * What this place does with the input character [c]: the state to go on with, the symbols
     * it writes to the formatted text and to the extracted value, and whether it used [c] up.
     * Null when the character doesn't fit here and is dropped.
     */
    abstract fun transition(c: Char): CaretState?

    /** What this place writes when the input has ended, or null when it writes nothing. */
    open fun defaultTransition(): CaretState? = null

    /** The state after this one. */
    open fun nextState(): Automaton = child ?: this
}
