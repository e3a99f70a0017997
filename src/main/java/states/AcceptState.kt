package states

import automaton.Automaton
import ui.caret.CaretState

/** The end of a mask: takes no more input. */
class AcceptState : Automaton(null) {
    override fun transition(c: Char): CaretState? = null
}
