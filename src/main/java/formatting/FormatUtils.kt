package formatting

import java.text.DecimalFormatSymbols
import java.util.Locale

/** Number formatting the price texts share. */
object FormatUtils {
    /** The locale's symbols with the given thousands separator and decimal mark, e.g. "12 500.5". */
    fun decimalFormatSymbols(groupingSeparator: Char, decimalSeparator: Char): DecimalFormatSymbols =
        DecimalFormatSymbols(Locale.getDefault()).apply {
            this.groupingSeparator = groupingSeparator
            this.decimalSeparator = decimalSeparator
        }
}
