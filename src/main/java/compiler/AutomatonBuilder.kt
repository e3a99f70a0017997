package compiler

import automaton.Automaton
import states.AcceptState
import states.AlphanumericCondition
import states.CharCondition
import states.DigitCondition
import states.ExitCondition
import states.LetterCondition
import states.LiteralState
import states.OptionalState
import states.RejectState
import states.SetCondition
import states.WrappedState

/**
 * Turns a mask format into a chain of states. In square brackets 0 is a digit, A a letter and _ a
 * letter or digit, which the user must type; 9, a and - are the same, optional; … repeats the kind
 * before it. Curly braces hold fixed characters that also go into the extracted value; the rest
 * is shown as it stands. A backslash escapes the next character. Each custom notation is a
 * string whose first character stands, in square brackets, for any of the characters after it.
 */
class AutomatonBuilder(private val customNotations: List<String>) {

    /**
     * Builds the states of [format]; [valuable] and [fixed] tell whether it starts inside square
     * brackets or curly braces, [lastCharacter] is the format character before it.
     */
    fun build(format: String, valuable: Boolean, fixed: Boolean, lastCharacter: Char?): Automaton {
        if (format.isEmpty()) return AcceptState()
        val c = format[0]
        val rest = format.substring(1)
        if (lastCharacter != '\\') {
            when (c) {
                '[' -> return build(rest, true, false, c)
                '{' -> return build(rest, false, true, c)
                ']', '}' -> return build(rest, false, false, c)
                '\\' -> return build(rest, valuable, fixed, c)
            }
        }
        if (valuable) {
            val next = build(rest, true, false, c)
            return when (c) {
                '0' -> WrappedState(next, DigitCondition())
                'A' -> WrappedState(next, LetterCondition())
                '_' -> WrappedState(next, AlphanumericCondition())
                '9' -> OptionalState(next, DigitCondition())
                'a' -> OptionalState(next, LetterCondition())
                '-' -> OptionalState(next, AlphanumericCondition())
                '…' -> WrappedState(next, ExitCondition(conditionOf(lastCharacter)))
                else -> {
                    val notation = customNotations.firstOrNull { it.isNotEmpty() && it[0] == c }
                        ?: return LiteralState(next, c)
                    WrappedState(next, SetCondition(notation.substring(1)))
                }
            }
        }
        if (fixed) return RejectState(build(rest, false, true, c), c)
        return LiteralState(build(rest, false, false, c), c)
    }

    private fun conditionOf(maskCharacter: Char?): CharCondition = when (maskCharacter) {
        '0', '9' -> DigitCondition()
        'A', 'a' -> LetterCondition()
        '_', '-' -> AlphanumericCondition()
        else -> customNotations.firstOrNull { it.isNotEmpty() && it[0] == maskCharacter }
            ?.let { SetCondition(it.substring(1)) } ?: AlphanumericCondition()
    }
}
