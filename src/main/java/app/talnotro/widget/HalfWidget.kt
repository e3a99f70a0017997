/*
 * Pairs two widget sides in one row; only the left side sets its id.
 */
package app.talnotro.widget

import com.ub.onlinetours.ui.main.talnotro.bonusmilesdetails.adapter.WidgetSide

internal data class HalfWidget(
    val left: WidgetSide,
    val right: WidgetSide
) : WidgetItem() {
    override fun getItemId(): Int = left.hashCode()
}
