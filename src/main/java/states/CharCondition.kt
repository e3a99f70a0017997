package states

/** Which input characters a place of a mask takes. */
abstract class CharCondition {
    abstract fun accepts(c: Char): Boolean
}

/** Digits: mask characters 0 and 9. */
class DigitCondition : CharCondition() {
    override fun accepts(c: Char): Boolean = c.isDigit()
}

/** Letters: mask characters A and a. */
class LetterCondition : CharCondition() {
    override fun accepts(c: Char): Boolean = c.isLetter()
}

/** Letters and digits: mask characters _ and -. */
class AlphanumericCondition : CharCondition() {
    override fun accepts(c: Char): Boolean = c.isLetterOrDigit()
}

/** The characters of a custom notation. */
class SetCondition(private val characters: String) : CharCondition() {
    override fun accepts(c: Char): Boolean = characters.indexOf(c) >= 0
}
