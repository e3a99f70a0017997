/*
 * Keeps an EditText holding only digits grouped in threes with spaces, so typed "1234567" becomes
 * "1 234 567". afterTextChanged strips every non-digit, formats the number, writes it back and
 * restores the cursor by digit count. isUpdating blocks the nested callback that its own setText
 * triggers.
 */
package app.listeners

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

class ThousandsSeparatorWatcher(private val editText: EditText) : TextWatcher {
    private var isUpdating = false
    private var previousText = ""
    private val formatter: DecimalFormat

    init {
        // Separators are fixed whatever the locale, and no fraction digits are produced.
        val symbols = DecimalFormatSymbols(Locale.getDefault()).apply {
            groupingSeparator = ' '
            decimalSeparator = ','
        }
        formatter = DecimalFormat("#,###", symbols).apply {
            isGroupingUsed = true
            maximumFractionDigits = 0
        }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        // No-op
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // No-op
    }

    override fun afterTextChanged(editable: Editable?) {
        if (isUpdating) return

        val text = editable?.toString() ?: ""

        val digits = text.filter { it.isDigit() }

        val cursorPos = editText.selectionStart.coerceAtLeast(0)
        // The cursor is remembered as a count of digits to its left, since separators shift
        // character positions.
        val digitsBefore = text.take(cursorPos).count { it.isDigit() }

        val clean = digits

        if (clean.isEmpty()) {
            isUpdating = true
            previousText = ""
            editText.setText("")
            editText.setSelection(0)
            isUpdating = false
            return
        }

        // Past Long.MAX_VALUE, toLongOrNull gives null, formatted is empty and the field is
        // cleared.
        val number = clean.toLongOrNull()
        val formatted = if (number != null) formatter.format(number) ?: "" else ""

        // Text that is already grouped is left alone, so there is no setText and no cursor jump.
        if (formatted == text) {

            return
        }

        previousText = formatted


        isUpdating = true
        editText.setText(formatted)

        // Place the cursor after the same number of digits as before formatting
        val newPos = if (digitsBefore <= 0) {
            0
        } else {
            // Example: typing 4 after "123" gives "1234" with digitsBefore 4; the 4th digit of "1
            // 234" sits at index 4, so the cursor goes to 5. If there are fewer digits, it goes to
            // the end.
            var count = 0
            var pos = 0
            for (i in formatted.indices) {
                if (formatted[i].isDigit()) {
                    count++
                    if (count == digitsBefore) {
                        pos = (i + 1).coerceAtMost(formatted.length)
                        break
                    }
                }
            }
            if (count < digitsBefore) {
                formatted.length
            } else {
                pos
            }
        }

        editText.setSelection(newPos.coerceIn(0, previousText.length))
        isUpdating = false
    }
}
