/*
 * Displays alert rows in a RecyclerView and picks each row's icon and container drawables from its
 * type. setAlerts replaces the contents of the shared alerts list and rebinds everything.
 * onCreateViewHolder inflates one binding per row, and onBindViewHolder reads the alert at the
 * bound position to choose drawables, indent the title and set the body text.
 */
package app.ui.overview

import android.text.SpannableString
import android.text.Spanned
import android.text.style.LeadingMarginSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.compat.DrawableResources
import com.ub.onlinetours.utils.getDp
import com.ub.onlinetours.R
import com.ub.onlinetours.databinding.RvHotelPageAlertsBinding
import com.ub.onlinetours.di.services.api.models.response.AlertModel

class AlertAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Public mutable backing list. Changes made to it directly, rather than through setAlerts, are
     * not reported to the RecyclerView.
     */
    val alerts = ArrayList<AlertModel>()

    private inner class AlertViewHolder(val binding: RvHotelPageAlertsBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun getItemCount(): Int {
        return alerts.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever creates AlertViewHolder.
        holder as AlertViewHolder
        val binding = holder.binding

        // backgrounds depend on the alert type
        val type = alerts[position].type
        val iconRes: Int
        val containerRes: Int
        // Matching is exact and case-sensitive. Any other value, such as "info" or a capitalised
        // "Warning", falls through to the about drawables.
        when (type) {
            "warning" -> {
                iconRes = R.drawable.warning
                containerRes = R.drawable.warning_container
            }

            "success" -> {
                iconRes = R.drawable.done
                containerRes = R.drawable.done_container
            }

            "error" -> {
                iconRes = R.drawable.error
                containerRes = R.drawable.error_container
            }

            else -> {
                iconRes = R.drawable.about
                containerRes = R.drawable.about_container
            }
        }
        val context = binding.itemAlertContainer.context
        binding.ivAlertsIcon.background = DrawableResources.getDrawable(context, iconRes)
        binding.itemAlertContainer.background = DrawableResources.getDrawable(context, containerRes)


        // padding
        val title = alerts[position].title
        // A null title is shown as empty text.
        val titleString = SpannableString(title.orEmpty())
        // Only the first line is indented by 24dp, leaving room for the icon. The span runs from 0
        // to 1, so it is set only when the title is non-empty.
        if (titleString.isNotEmpty()) titleString.setSpan(
            LeadingMarginSpan.Standard(24.getDp(), 0),
            0,
            1,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        binding.tvOrderDetailAlertsTitle.text = titleString
        val text = alerts[position].text
        binding.tvOrderDetailsAlertsSubtitle.text = text
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = RvHotelPageAlertsBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return AlertViewHolder(binding)
    }

    fun setAlerts(alertList: List<AlertModel>) {
        alerts.clear()
        alerts.addAll(alertList)
        // Full refresh: every row is rebound, with no item-level change animations.
        this.notifyDataSetChanged()
    }
}
