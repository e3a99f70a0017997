package states

import automaton.Automaton
import ui.caret.CaretState

/**
 * A place of a mask in square brackets that the user may leave out (mask characters 9, a and -):
 * a character that [inner] accepts is taken, any other one is handed on to the next place.
 */
class OptionalState(child: Automaton, val inner: CharCondition) : Automaton(child) {
    override fun transition(c: Char): CaretState =
        if (inner.accepts(c)) CaretState(nextState(), c, true, c)
        else CaretState(nextState(), null, false, null)
}
