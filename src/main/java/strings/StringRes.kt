package strings

import com.ub.onlinetours.utils.Utils

/** An app string with its format arguments filled in. */
fun getStringRes(resId: Int, vararg args: Any): String = Utils.getString(resId, *args)

/** A price with its thousands grouped, or null without a price. */
fun formatPrice(price: Int?): String? = price?.let { Utils.formatCostToPriceString(it) }
