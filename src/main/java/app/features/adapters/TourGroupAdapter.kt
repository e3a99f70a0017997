/*
 * Binds TourGroupFeatures into item_summary_feature rows. Callers fill the public items list and
 * must trigger a notify themselves. Each row shows the text, followed by ", subtext" in
 * subTextIconsColor when there is a subtext. The icon comes from the item's drawable resource.
 */
package app.features.adapters

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.compat.DrawableResources
import com.ub.onlinetours.R
import com.ub.onlinetours.ui.toursgroup.TourGroupFeatures

class TourGroupAdapter(
) : RecyclerView.Adapter<GroupViewHolder>() {

    /**
     * A public mutable list. Changing it does not refresh the view on its own.
     */
    val items = ArrayList<TourGroupFeatures>()

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ) =
        GroupViewHolder(
            view = LayoutInflater.from(parent.context).inflate(
                R.layout.item_summary_feature,
                parent,
                false
            )
        )

    override fun onBindViewHolder(
        holder: GroupViewHolder,
        position: Int
    ) {
        val item = items[position]

        val context = holder.binding.rootLayout.context

        // Null or empty text gives an empty builder. If the subtext is present anyway, the row
        // then begins with ", ".
        val spannableStringBuilder =
            if (item.text.isNullOrEmpty()) {
                SpannableStringBuilder()
            }
            else {
                SpannableStringBuilder(
                    "${item.text}"
                )
            }

        item.subtext?.let {
            if (it.isNotEmpty()) {
                spannableStringBuilder.append(", ")
                // The span starts after the comma. For example, "Hotel" plus ", " puts the span
                // start at 7, and "spa" ends it at 10.
                val start = spannableStringBuilder.length
                spannableStringBuilder.append(it)
                val end = spannableStringBuilder.length
                spannableStringBuilder.setSpan(
                    ForegroundColorSpan(
                        context.getColor(R.color.subTextIconsColor)
                    ),
                    start,
                    end,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        }

        holder.binding.text.text = spannableStringBuilder

        // The drawable is looked up with the icon view's own context.
        holder.binding.ivFeatureIcon.setImageDrawable(
            DrawableResources.getDrawable(holder.binding.ivFeatureIcon.context, item.icon)
        )
    }
}
