package formatting

import java.text.DecimalFormatSymbols
import views.ViewInflater

/** The number formats of the price labels, under the name the map and profile screens call. */
object NumberFormats {
    /** Separators for a DecimalFormat, e.g. (' ', '.') groups 125000 as "125 000". */
    @JvmStatic
    fun symbols(grouping: Char, decimal: Char): DecimalFormatSymbols = ViewInflater.decimalSymbols(grouping, decimal)
}
