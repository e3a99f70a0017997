/*
 * Inflates one alert row and resolves its six child views once, at construction, into a
 * ViewFlightBinding. OrderDetailsAlertAdapter's bind then fills that binding for each alert.
 */
package com.ub.onlinetours.ui.orderdetail.adapter.alert

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.ub.onlinetours.R
import com.ub.onlinetours.databinding.ViewFlightBinding
import com.ub.onlinetours.views.buttons.OLTButton

class OrderDetailsAlertViewHolder(parent: ViewGroup) :
    RecyclerView.ViewHolder(
        LayoutInflater.from(parent.context).inflate(
            R.layout.item_order_details_alert,
            parent,
            false,
        ),
    ) {
    /**
     * Built once per holder, so rebinding a recycled row does no further view lookups.
     */
    val binding = bindViews(itemView)

    // Looks up every required child view and fails with the id of the first missing one
    private fun bindViews(view: View): ViewFlightBinding {
        // id always holds the id currently being looked up, so when a lookup returns null the
        // exception below names exactly that id.
        var id = R.id.alert_block
        val alertBlock = ViewBindings.findChildViewById<ConstraintLayout>(view, id)
        if (alertBlock != null) {
            id = R.id.button
            val button = ViewBindings.findChildViewById<OLTButton>(view, id)
            if (button != null) {
                id = R.id.description
                val description = ViewBindings.findChildViewById<TextView>(view, id)
                if (description != null) {
                    id = R.id.icon
                    val icon = ViewBindings.findChildViewById<ImageView>(view, id)
                    if (icon != null) {
                        id = R.id.link
                        val link = ViewBindings.findChildViewById<TextView>(view, id)
                        if (link != null) {
                            id = R.id.title
                            val title = ViewBindings.findChildViewById<TextView>(view, id)
                            if (title != null) {
                                // The layout's root must be a FrameLayout for this cast. The views
                                // are passed in the order alert_block, button, description, icon,
                                // link, title.
                                return ViewFlightBinding(
                                    view as FrameLayout,
                                    alertBlock,
                                    button,
                                    description,
                                    icon,
                                    link,
                                    title,
                                )
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the six lookups returned null, so a partial binding is never
        // returned.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }
}
