package states

import automaton.Automaton
import ui.caret.CaretState

/**
 * A fixed character of a mask, written in curly braces: it goes into the formatted text and into
 * the extracted value whether or not the user typed it, and a mask stopping before it is not
 * complete.
 */
class RejectState(child: Automaton, val symbol: Char) : Automaton(child) {
    override fun transition(c: Char): CaretState =
        CaretState(nextState(), symbol, c == symbol, symbol)

    override fun defaultTransition(): CaretState = CaretState(nextState(), symbol, false, symbol)
}
