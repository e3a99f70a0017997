package states

import automaton.Automaton
import ui.caret.CaretState

/**
 * A character of a mask outside any brackets: shown in the formatted text only, and taken from
 * the input when the user typed it.
 */
class LiteralState(child: Automaton, val symbol: Char) : Automaton(child) {
    override fun transition(c: Char): CaretState =
        CaretState(nextState(), symbol, c == symbol, null)

    override fun defaultTransition(): CaretState = CaretState(nextState(), symbol, false, null)
}
