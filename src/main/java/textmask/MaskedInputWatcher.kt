package textmask

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import app.format.text.PatternFormatter
import ui.caret.CaretEdge as BackwardCaretGravity
import ui.caret.CaretString
import ui.caret.CaretWrap as ForwardCaretGravity
import java.lang.ref.WeakReference

/**
 * A [TextWatcher] that applies a mask format to the text of an [EditText].
 *
 * It takes an extra text watcher as a constructor parameter in order
 * to delegate its callbacks, allowing both watchers to function simultaneously.
 * This allows developers to use masks in conjunction with non-mask text watchers.
 *
 * @property maskFormat The `String` representation of the mask format.
 * @property delegate `TextWatcher` delegate callbacks for separation of concerns.
 * @param field The `EditText` associated with this watcher.
 */
internal class MaskedInputWatcher(
    private val maskFormat: String,
    field: EditText,
    private val delegate: TextWatcher?
) : TextWatcher, View.OnFocusChangeListener {
    /** Any affine masks which should be considered versions of this one. */
    private val affineFormats = listOf<String>()

    /** Specifies custom notations which can be used in the mask formatting. */
    private val customNotations: List<String> = listOf()

    /** The field which the mask is applied to. */
    private val fieldRef = WeakReference<EditText>(field)

    /** The edited text of the field. */
    private var text = ""

    /** The position of the caret in the field. */
    private var cursorPosition = 0

    /**
     * Dynamically selects the formatter depending on the given string state and
     * affinity result. This method is used instead of static masks so that the
     * best-fit mask can always be featured.
     *
     * @param caretString The caret string to be compared against.
     * @return The most reasonable formatter given the string state.
     */
    private fun chooseMask(caretString: CaretString): PatternFormatter {
        // With no affine formats the primary mask is returned without formatting the input just to
        // score it.
        if (affineFormats.isEmpty()) {
            return getOrCreateMask(maskFormat, customNotations)
        }

        val primarySelection = getOrCreateMask(maskFormat, customNotations)
        val primaryAffinity = primarySelection.format(caretString).affinity

        // If an "affinity" format is available, check its components as well.
        val affineMasks = affineFormats.map {
            val mask = getOrCreateMask(it, customNotations)
            val affinity = mask.format(caretString).affinity
            return@map MaskAffinity(mask, affinity)
        }.toMutableList()

        // Sort the affine masks based on the affinity property (descending).
        // These values will become important if they are a better fit than
        // the primary mask.
        if (affineMasks.size > 1) {
            // Sorted by descending affinity. sortWith is stable, so equal scores keep their order
            // from affineFormats.
            affineMasks.sortWith(Comparator { first, second ->
                second.affinity.compareTo(first.affinity)
            })
        }

        // Find the list index of the first-best affine format.
        val firstFitIndex = affineMasks.indexOfFirst {
            // This is the first affine mask that does not beat the primary. Inserting the primary
            // before it means the primary wins ties. Example: affine scores [5, 3, 1] with a
            // primary score of 3 give index 1 and the order [5, primary, 3, 1].
            primaryAffinity >= it.affinity
        }

        // Wrap the primary mask in its MaskAffinity.
        val primaryWithAffinity = MaskAffinity(
            getOrCreateMask(maskFormat, customNotations),
            primaryAffinity
        )

        // If there is an affine mask better fit than the primary,
        // then it should be inserted below that one.
        if (firstFitIndex >= 0) {
            affineMasks.add(firstFitIndex, primaryWithAffinity)
        } else {
            // An index of -1 means every affine mask scored higher, so the primary goes last.
            affineMasks.add(primaryWithAffinity)
        }

        // The list is never empty here because the primary was always added.
        return affineMasks.first().mask
    }

    /**
     * Replaces the text with the masked text, detaching this watcher meanwhile
     * to avoid recursive callbacks, then restores the caret position.
     *
     * @param s The finished text state.
     */
    override fun afterTextChanged(s: Editable?) {
        // The listener is detached so that replace() does not re-enter these callbacks with the
        // already masked text. It is re-attached only after the caret is placed.
        fieldRef.get()?.removeTextChangedListener(this)
        s?.replace(0, s.length, text)
        // Uses the caret computed by onTextChanged for the same edit, kept inside the masked text.
        fieldRef.get()?.setSelection(minOf(cursorPosition, s?.length ?: 0))
        fieldRef.get()?.addTextChangedListener(this)
        // The delegate is called after the replacement, so it sees the masked text.
        delegate?.afterTextChanged(s)
    }

    /**
     * Delegates to the extra text watcher.
     *
     * @param s The previous text state.
     * @param start The starting index of the replacement.
     * @param count The character count of the text being replaced.
     * @param after The count of characters added.
     */
    override fun beforeTextChanged(
        s: CharSequence?,
        start: Int,
        count: Int,
        after: Int
    ) {
        delegate?.beforeTextChanged(s, start, count, after)
    }

    /**
     * Display the mask immediately when the field gains focus.
     *
     * @param v The field being focused or unfocused.
     * @param hasFocus The focus state of the field, true for focused.
     */
    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        if (hasFocus) {
            val fieldText = if (fieldRef.get()?.text!!.isEmpty()) {
                ""
            } else {
                fieldRef.get()?.text.toString()
            }

            // The caret starts at the end of the current text, with forward gravity.
            val initialCaretString = CaretString(
                fieldText,
                fieldText.length,
                ForwardCaretGravity(true)
            )

            val modifiedText = chooseMask(initialCaretString).format(initialCaretString)

            text = modifiedText.formattedText.string
            // Cached so that the watcher callbacks fired by setText below work from the same
            // state.
            cursorPosition = modifiedText.formattedText.caretPosition

            fieldRef.get()?.setText(text)
            fieldRef.get()?.setSelection(modifiedText.formattedText.caretPosition)
        }
    }

    /**
     * This method dynamically chooses a fit mask and assigns its output to
     * the `text` and `cursorPosition` properties.
     *
     * @param s The changed text.
     * @param start The starting index of the replacement.
     * @param before The count of characters removed.
     * @param count The count of characters added.
     */
    override fun onTextChanged(
        s: CharSequence,
        start: Int,
        before: Int,
        count: Int
    ) {
        // A pure deletion (before > 0, count == 0) puts the caret at the deletion point with
        // backward gravity. Any insertion or replacement puts it after the new characters.
        // Example: typing 2 characters at index 3 gives caret 5, and deleting 1 at index 4 gives
        // caret 4.
        val cursor = if (before > 0 && count == 0) BackwardCaretGravity() else ForwardCaretGravity(true)
        val cursorPosition = if (before > 0 && count == 0) start else start + count

        val initialCaretString = CaretString(
            s.toString(),
            cursorPosition,
            cursor
        )

        val modifiedText = chooseMask(initialCaretString).format(initialCaretString)

        text = modifiedText.formattedText.string
        // Only stored here. The Editable is rewritten in afterTextChanged, because TextWatcher
        // forbids changing s inside onTextChanged.
        this.cursorPosition = modifiedText.formattedText.caretPosition
    }

    /** Companion provides mask caching capabilities. */
    companion object {
        /**
         * Method which extracts an affine mask, fetching from the cache if available.
         *
         * @param name The name of the mask.
         * @param notations A list of notations to be considered in the mask.
         * @return A `PatternFormatter` instance.
         */
        @JvmStatic
        fun getOrCreateMask(
            name: String,
            notations: List<String>
        ): PatternFormatter {
            // The cache is keyed by name alone. On a hit, the notations argument is ignored and
            // the formatter first built for that name is returned.
            return PatternFormatter.cache
                .getOrPut(name) { PatternFormatter(name, notations) }
        }
    }
}
