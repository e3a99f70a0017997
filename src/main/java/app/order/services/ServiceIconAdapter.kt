/*
 * Binds ServicesModel items into IconViewHolder rows. A model with an icon URL gets the location
 * drawable tinted to the secondary tone; otherwise it gets a tick or a cross according to its
 * included flag. The URL itself is only checked for null, never loaded.
 */
package app.order.services

import ui.common.adapter.BaseItemAdapter
import android.content.res.ColorStateList
import android.graphics.PorterDuff
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ub.onlinetours.R
import com.ub.onlinetours.ui.orderdetail.model.ServicesModel
import app.compat.ColorResolver

class ServiceIconAdapter : BaseItemAdapter() {

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Both casts assume every item is a ServicesModel and every holder came from
        // onCreateViewHolder; anything else throws ClassCastException.
        val viewHolder = holder as IconViewHolder
        val model = getItem(position) as ServicesModel
        val icon = model.iconUrl
        with(viewHolder.binding) {
            if (icon != null) {
                iconView.setImageDrawable(viewHolder.tintedIcon)
                iconView.imageTintList = ColorStateList.valueOf(ColorResolver.getColor(rootView.context, R.color.system_ui_secondary_tone))
                iconView.imageTintMode = PorterDuff.Mode.SRC_IN
            } else {
                iconView.setImageDrawable(if (model.included) viewHolder.includedIcon else viewHolder.excludedIcon)
                // Clearing the tint matters because holders are reused: a row that once showed the
                // tinted location icon would otherwise tint the tick or cross too.
                iconView.imageTintList = null
                iconView.imageTintMode = null
            }
            titleText.text = model.name
            subtitleText.text = model.description
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return IconViewHolder(parent)
    }
}
