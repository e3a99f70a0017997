/*
 * Binds service items into rows that show an icon, a title and a description. Every row gets a
 * ServiceViewHolder, whatever its view type. Each bound item must be a ServiceIncludeData, or the
 * casts in binding throw. The icon is chosen by whether the item has an icon URL, and tint is set
 * or cleared on every bind.
 */
package app.ui.services

import android.content.res.ColorStateList
import android.graphics.PorterDuff
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.compat.ColorResolver
import com.ub.onlinetours.R
import com.ub.onlinetours.ui.booking.models.BookingViewModel
import ui.common.adapter.BaseItemAdapter

internal class ServicesAdapter : BaseItemAdapter<RecyclerView.ViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ServiceViewHolder(parent)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as ServiceViewHolder
        val item = getItem(position) as BookingViewModel.IncludeServicesData.ServiceIncludeData

        val iconUrl = item.iconUrl

        val binding = holder.binding
        // With no URL, the icon shows the included or excluded state untinted. Tint is cleared
        // here because a recycled holder may still carry the tint from a URL row.
        if (iconUrl == null) {
            binding.icon.setImageDrawable(
                if (item.included) {
                    holder.includedIcon
                } else {
                    holder.excludedIcon
                },
            )
            binding.icon.imageTintList = null
            binding.icon.imageTintMode = null
        } else {
            // With a URL, only the placeholder is shown, tinted one fixed color through SRC_IN.
            // The URL itself is not loaded here.
            binding.icon.setImageDrawable(holder.placeholderIcon)

            val color = ColorResolver.getColor(binding.root.context, R.color.orcamDarkButtonPress)
            val tintList = ColorStateList.valueOf(color)
            binding.icon.imageTintList = tintList
            binding.icon.imageTintMode = PorterDuff.Mode.SRC_IN
        }

        binding.subtitleText.text = item.title
        binding.titleText.text = item.description
    }
}
