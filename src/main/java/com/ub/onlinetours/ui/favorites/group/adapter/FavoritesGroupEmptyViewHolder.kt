/*
 * Shows a message row with a title, description, action button and background image taken from a
 * FavoritesGroupItem.MessageUiModel. The adapter creates it through the parent-taking constructor
 * and calls bind with the callback the button should run.
 */
package com.ub.onlinetours.ui.favorites.group.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView
import com.ub.onlinetours.utils.applyAdaptiveSize

import com.ub.onlinetours.R
import com.ub.onlinetours.databinding.ViewFlightBinding
import com.ub.onlinetours.views.buttons.OLTButton

class FavoritesGroupEmptyViewHolder(
    val binding:ViewFlightBinding,
):RecyclerView.ViewHolder(binding.rootView as FrameLayout) {

    /**
     * The item_empty_view layout is inflated unattached and wrapped by ViewFlightBinding.bind,
     * whose fields stand for that layout's views.
     */
    constructor(parent: ViewGroup):this(
        ViewFlightBinding.bind(
            LayoutInflater
                .from(parent.context)
                .inflate(R.layout.item_empty_view, parent, false)
        )
    )

    fun bind (item: FavoritesGroupItem.MessageUiModel, onActionClick:() -> Unit) {
        binding.apply {
            // item.backgroundImage is used as a drawable resource id and resolved with the row's
            // context.
            val backgroundImage = (rootView as FrameLayout).context.getDrawable(item.backgroundImage)
            (blockFlight as TextView).apply {
                // Visibility is forced on each bind so both text views show on whatever view is
                // reused.
                visibility = View.VISIBLE
                text = item.title
            }

            (insideDepartureIcon as TextView).apply {
                visibility = View.VISIBLE
                text = item.description
            }

            (insideArrivalIcon as OLTButton).apply {
                setText(item.buttonText)
                // The listener is replaced on every bind, so the button runs the callback passed
                // with the current item.
                setOnClickListener {
                    onActionClick()
                }
            }
            arrivalIcon.apply {
                setImageDrawable(backgroundImage)
                // applyAdaptiveSize runs after the drawable is set, so it acts on the new image.
                applyAdaptiveSize()
            }

        }

    }
}
