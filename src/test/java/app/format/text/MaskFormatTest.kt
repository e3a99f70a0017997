/*
 * Checks PatternFormatter through format() with a CaretString, and once through InputText as the
 * sign-in form uses it. In these masks, square brackets hold the places the user fills and the
 * characters outside them are inserted by the formatter. Braced characters are fixed but, unlike
 * those outside brackets, also go into the extracted value. typed() puts the caret at the end with
 * CaretWrap(true), as it is while typing.
 */
package app.format.text

import android.view.ContextThemeWrapper
import com.ub.onlinetours.R
import com.ub.onlinetours.views.inputs.InputText
import errors.NestedGroupException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import ui.caret.CaretEdge
import ui.caret.CaretString
import ui.caret.CaretWrap

/** The text masks of the phone and date fields: formatting, extraction, caret and completeness. */
@RunWith(RobolectricTestRunner::class)
class MaskFormatTest {

    /**
     * Three digits in parentheses, then three, two and two digits split by a space and hyphens.
     */
    private val phone = PatternFormatter("([000]) [000]-[00]-[00]", emptyList())

    private fun typed(formatter: PatternFormatter, text: String) =
        formatter.format(CaretString(text, text.length, CaretWrap(true)))

    @Test
    fun phoneFieldOfTheSignInFormFormatsWhatIsTyped() {
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)
        val field = InputText(context, null)
        field.setMask("([000]) [000]-[00]-[00]")
        // setText goes through the field's mask, so raw digits come out formatted, with the caret
        // at the end.
        field.input!!.setText("9123456789")
        assertEquals("(912) 345-67-89", field.getText())
        assertEquals(field.getText().length, field.input!!.selectionStart)
    }

    @Test
    fun formatsExtractsAndTellsWhenTheMaskIsFull() {
        val full = typed(phone, "9123456789")
        assertEquals("(912) 345-67-89", full.formattedText.string)
        // Only the characters in brackets are extracted; parentheses, space and hyphens are not.
        assertEquals("9123456789", full.extractedValue)
        assertTrue(full.complete)

        // Literal characters typed by the user are taken, other characters dropped.
        val mixed = typed(phone, "(912) x34")
        // In "(912) x34" the typed parentheses and space match the literals, and "x" is dropped
        // because the place wants a digit.
        assertEquals("(912) 34", mixed.formattedText.string)
        assertEquals("91234", mixed.extractedValue)
        assertFalse(mixed.complete)
    }

    @Test
    fun caretMovesOverInsertedSymbolsOnlyWhileTyping() {
        // Typing the third digit brings the next literals in, and the caret after them.
        val grown = typed(phone, "(912")
        assertEquals("(912) ", grown.formattedText.string)
        // Caret 6 is just past the inserted ") ".
        assertEquals(6, grown.formattedText.caretPosition)

        // Deleting leaves the literals before the caret and appends none.
        val deleted = phone.format(CaretString("(912)", 5, CaretEdge()))
        assertEquals("(912)", deleted.formattedText.string)
        assertEquals(5, deleted.formattedText.caretPosition)
    }

    @Test
    fun optionalFixedAndRepeatedPlaces() {
        val date = PatternFormatter("[00]{.}[00]{.}[9999]", emptyList())
        val result = typed(date, "01022024")
        assertEquals("01.02.2024", result.formattedText.string)
        // The braced dots go into the extracted value, unlike the phone's literals.
        assertEquals("01.02.2024", result.extractedValue)
        // "0102" is complete, because the 9 places of the year may stay empty.
        assertTrue(typed(date, "0102").complete)

        val code = PatternFormatter("[A][0…]", emptyList())
        // The hyphen is dropped, and "…" lets the digit place repeat for all the digits that
        // follow.
        assertEquals("b12345", typed(code, "b1-2345").formattedText.string)
        assertTrue(typed(code, "b1").complete)
        // "b" alone is not complete, because [0…] needs at least one digit.
        assertFalse(typed(code, "b").complete)
    }

    @Test(expected = NestedGroupException::class)
    fun nestedGroupsAreRejected() {
        // A bracket inside a bracket makes the constructor throw.
        PatternFormatter("[[00]]", emptyList())
    }
}
