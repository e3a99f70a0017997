/*
 * Shows hotel alerts as styled cards. update replaces the backing list and forces a full rebind;
 * onCreateViewHolder inflates the same alert layout for every row; onBindViewHolder reads the
 * AlertModel at the row's position and styles the card from it. The card's icon and background
 * come from the alert type. The title's first line is indented, and the description is copied as
 * is. items is the only state, and it is read again on every bind.
 */
package com.ub.onlinetours.ui.hoteloverview.adapters

import android.text.SpannableString
import android.text.Spanned
import android.text.style.LeadingMarginSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.ub.onlinetours.R
import com.ub.onlinetours.databinding.RvHotelPageAlertsBinding
import com.ub.onlinetours.di.services.api.models.response.AlertModel
import com.ub.onlinetours.utils.dpToPx

class AlertsAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Typed Any?, but onBindViewHolder casts each entry with a plain as AlertModel, so every entry
     * must be a non-null AlertModel when it is bound.
     */
    val items = arrayListOf<Any?>()

    /**
     * Clears before adding, so the list ends up holding exactly alertList in its order.
     * notifyDataSetChanged rebinds every visible row because no diff is worked out.
     */
    fun update(alertList: List<AlertModel?>) {
        items.clear()
        items.addAll(alertList)
        notifyDataSetChanged()
    }

    /**
     * Looks up the four views once, when the holder is created, so binding only assigns to cached
     * references.
     */
    inner class AlertsListVH(
        binding: RvHotelPageAlertsBinding
    ) :
        RecyclerView.ViewHolder(binding.rootView) {
        val container = binding.itemAlertContainer
        val ivIcon = binding.ivAlertsIcon
        val tvTitle = binding.tvOrderDetailAlertsTitle
        val tvDescription = binding.tvOrderDetailsAlertsSubtitle
    }

    override fun getItemCount() = items.size


    /**
     * Every branch below sets both the icon and the container background, so a recycled holder
     * never keeps the previous row's colours.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as AlertsListVH).apply {

            val container = holder.container
            val icon = holder.ivIcon
            val type = (items[position] as AlertModel).type

            if (type != null) {
                // The match is exact and case-sensitive. For example, "warning" gives the yellow
                // card, while "Warning" or "notice" falls through to the blue info style.
                when (type) {
                    "error" -> {
                        icon.background  = ContextCompat.getDrawable(container.context, R.drawable.ic_error)
                        container.background  = ContextCompat.getDrawable(container.context, R.drawable.shape_light_red_radius_16dp)
                    }
                    "success" -> {
                        icon.background = ContextCompat.getDrawable(container.context, R.drawable.ic_fill_success)
                        container.background = ContextCompat.getDrawable(container.context, R.drawable.shape_light_green_radius_16dp)
                    }
                    "warning" -> {
                        icon.background = ContextCompat.getDrawable(container.context, R.drawable.ic_warning)
                        container.background = ContextCompat.getDrawable(container.context, R.drawable.shape_light_yellow_radius_16dp)
                    }
                    else -> {
                        icon.background = ContextCompat.getDrawable(container.context, R.drawable.ic_fill_blue)
                        container.background = ContextCompat.getDrawable(container.context, R.drawable.shape_info)
                    }
                }
            }
            else {
                // No type: falls back to the info style
                icon.background = ContextCompat.getDrawable(container.context, R.drawable.ic_fill_blue)
                container.background = ContextCompat.getDrawable(container.context, R.drawable.shape_info)
            }
            val title = (items[position] as AlertModel).title

            val spannableString = SpannableString(title.orEmpty()) // Indents the first line of the title by 24dp
            val tvTitle = holder.tvTitle
            // The indent is converted with dpToPx against the title's own context, so the same 24
            // gives a different pixel count on screens of different density.
            val delta = dpToPx(tvTitle.context, 24)
            // setSpan over the range 0..1 needs at least one character. A null or empty title
            // becomes "" through orEmpty and skips the span. A leading margin span applies to the
            // whole paragraph it starts in, so anchoring it at character 0 indents only that
            // paragraph's first line.
            if (spannableString.isNotEmpty()) {
                spannableString.setSpan(LeadingMarginSpan.Standard(delta, 0), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }

            tvTitle.text = spannableString

            val description = (items[position] as AlertModel).text
            // A null text is passed straight through, which leaves the description view empty.
            holder.tvDescription.text = description
        }
    }

    /**
     * viewType is ignored and attachToRoot is false, because the RecyclerView attaches the row
     * itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        val binding = RvHotelPageAlertsBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return AlertsListVH(binding)
    }
}
