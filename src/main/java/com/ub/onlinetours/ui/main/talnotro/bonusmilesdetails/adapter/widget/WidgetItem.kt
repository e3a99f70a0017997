/*
 * Models the adapter's rows as a sealed hierarchy, so the adapter's type checks cover every case.
 * A row is either a full-width widget with its own text style and size, or a half row that pairs
 * two sides. Each subtype supplies an ID for diffing through DiffComparable.
 */
package com.ub.onlinetours.ui.main.talnotro.bonusmilesdetails.adapter.widget

import com.ub.onlinetours.ui.main.talnotro.bonusmilesdetails.adapter.TalnoTroTextColor
import com.ub.onlinetours.ui.main.talnotro.bonusmilesdetails.adapter.TalnoTroTextSize
import com.ub.onlinetours.ui.main.talnotro.bonusmilesdetails.adapter.WidgetSide
import com.ub.onlinetours.utils.base.DiffComparable

sealed class WidgetItem : DiffComparable {
    data class FullWidget(
        val style: TalnoTroTextColor,
        val size: TalnoTroTextSize,
        val header: String,
        val iconUrl: String,
        val text: String,
    ) : WidgetItem() {
        /**
         * The ID comes from the header alone, so two full widgets with equal headers share an ID.
         */
        override fun getItemId(): Int = header.hashCode()

        // Hash and string form list the fields as header, iconUrl, text, style, size
        override fun hashCode(): Int {
            var result = header.hashCode()
            result = result * 31 + iconUrl.hashCode()
            result = result * 31 + text.hashCode()
            result = result * 31 + style.hashCode()
            return result * 31 + size.hashCode()
        }

        override fun toString(): String =
            "FullWidget(header=$header, iconUrl=$iconUrl, text=$text, style=$style, size=$size)"
    }

    data class HalfWidget(
        val left: WidgetSide,
        val right: WidgetSide,
    ) : WidgetItem() {
        /**
         * Only the left side feeds the ID, so two rows with the same left side share one.
         */
        override fun getItemId(): Int = left.hashCode()
    }
}
