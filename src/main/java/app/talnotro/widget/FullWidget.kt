/*
 * Holds a full-width widget's header, icon, text and styling; its item id is the header's hash.
 */
package app.talnotro.widget

import talnotro.details.TextSize
import talnotro.details.WidgetStyle

internal data class FullWidget(
    val header: String,
    val iconUrl: String,
    val text: String,
    val style: WidgetStyle,
    val size: TextSize
) : WidgetItem() {
    override fun getItemId(): Int = header.hashCode()
}
