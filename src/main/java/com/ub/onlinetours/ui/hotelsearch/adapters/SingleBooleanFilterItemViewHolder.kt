/*
 * Binds one filter option row: its title, an on or off radio icon, a row click handler and an
 * optional info tooltip. Whether the row is checked depends only on the currentSelected value
 * given when the holder was made, compared with the item's id. Both radio drawables are loaded
 * once per holder and reused on every bind.
 */
package com.ub.onlinetours.ui.hotelsearch.adapters

import com.ub.onlinetours.di.services.api.models.response.BooleanItem

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import android.widget.Space
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.ub.onlinetours.R
import com.ub.onlinetours.di.services.api.models.response.SearchByIdResponseModel
import com.ub.onlinetours.utils.getDp
import balloon.setToolTip

class SingleBooleanFilterItemViewHolder(
    view: View,
    private var currentSelected: String?
) : RecyclerView.ViewHolder(view) {

    val titleView: TextView = view.requireViewById(R.id.title)
    private val checkboxView: ImageView = view.requireViewById(R.id.checkbox)
    private val iconInfo: ImageView = view.requireViewById(R.id.icon_info)
    private val space: Space = view.requireViewById(R.id.space)

    private val checkboxOnDrawable: Drawable? = ContextCompat.getDrawable(view.context, R.drawable.radio_on)
    private val checkboxOffDrawable: Drawable? = ContextCompat.getDrawable(view.context, R.drawable.radio_off)

    fun bind(model: BooleanItem, onCheckedChange: (String) -> Unit) {
        val name = model.name
        titleView.text = name

        // A null currentSelected makes the safe call yield null, which is not true, so the row
        // shows as off.
        val drawable = if (currentSelected?.equals(model.id) == true) {
            checkboxOnDrawable
        } else {
            checkboxOffDrawable
        }

        checkboxView.setImageDrawable(drawable)
        // The row click passes only the item's id, and the adapter adds the position.
        itemView.setOnClickListener {onCheckedChange(model.id) }

        val hint = model.hint
        // Without a hint the info icon is hidden. Since holders are reused, the visibility is set
        // in both branches.
        if (hint == null) {
            iconInfo.isVisible = false
        } else {
            iconInfo.isVisible = true

            // The tooltip builder is created on every bind, and build() runs on each tap, so each
            // tap makes a new tooltip.
            val toolTip = setToolTip(itemView.context, hint)

            iconInfo.setOnClickListener {
                // The tooltip is anchored under the title, with a negative x and y offset in getDp
                // units, which moves it left and up.
                toolTip.build().showAsDropDown(
                    titleView,
                    -100.getDp(),
                    10.getDp() * -1
                )
            }
        }
    }
}
