package offers

import app.di.component.AppComponentRegistry
import com.ub.onlinetours.R
import com.ub.onlinetours.ui.hotelsearch.common.CalreRio
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols

/**
 * The best offer's line on the hotel's price panels: the total with spaces between thousands and
 * the tourists it is for, e.g. "123 400 ₽ за 2 туристов"; "" without a price.
 */
fun CalreRio.priceText(touristCount: Int): String {
    val total = price ?: return ""
    val symbols = DecimalFormatSymbols().apply { groupingSeparator = ' ' }
    val amount = DecimalFormat("#,###", symbols).format(total)
    return AppComponentRegistry.appComponent.context.resources
        .getQuantityString(R.plurals.price_for_tourists, touristCount, amount, touristCount)
}

/** The price the tours list is opened with. */
val CalreRio.priceValue: Int?
    get() = price
