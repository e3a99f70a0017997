package app.format.text

import java.util.Stack
import ui.caret.CaretState

/** The default steps of the states that formatting passed before the caret. */
class TransitionStack : Stack<CaretState?>()
