package states

/**
 * The ellipsis (…) at the end of a bracket group: any number of characters of the kind that the
 * place before it takes, so the text may end there.
 */
class ExitCondition(private val repeated: CharCondition) : CharCondition() {
    override fun accepts(c: Char): Boolean = repeated.accepts(c)
}
