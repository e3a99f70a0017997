package states

import automaton.Automaton
import ui.caret.CaretState

/**
 * A place of a mask in square brackets that the user must fill: it takes one character that
 * [inner] accepts and writes it to the formatted text and to the extracted value. Under an
 * [ExitCondition] it takes any number of them.
 */
class WrappedState(child: Automaton, val inner: CharCondition) : Automaton(child) {
    override fun transition(c: Char): CaretState? {
        if (!inner.accepts(c)) return null
        return CaretState(if (inner is ExitCondition) this else nextState(), c, true, c)
    }
}
