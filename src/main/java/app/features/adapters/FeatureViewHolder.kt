/*
 * ViewHolder for item_summary_feature whose binding is built from itemView on first access.
 * bindFeature passes text, colours and an end icon to setIconsIf with a 16dp icon, 4dp padding and
 * 1dp line spacing.
 */
package app.features.adapters

import android.view.View
import androidx.annotation.ColorRes
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.LazyViewBindingProperty
import com.ub.onlinetours.utils.dpToPx
import com.ub.onlinetours.databinding.ItemSummaryFeatureBinding

class FeatureViewHolder(
    view: View
): RecyclerView.ViewHolder(view) {

    val binding by LazyViewBindingProperty { holder: FeatureViewHolder ->
        ItemSummaryFeatureBinding.bind(holder.itemView)
    }

    /**
     * FeatureAdapter passes 0 as iconRes when no chevron is wanted.
     */
    fun bindFeature(
        text: String,
        @ColorRes textColor: Int,
        @ColorRes iconColor: Int,
        iconRes: Int
    ) {
        binding.text.setIconsIf(
            text = text,
            textColorRes = textColor,
            endIconRes = iconRes,
            endIconTint = iconColor,
            endIconSize = binding.dpToPx(16),
            iconPadding = binding.dpToPx(4),
            lineSpacing = binding.dpToPx(1)
        )
    }
}
