/*
 * Holds an order-image row for a RecyclerView: the public constructor inflates the layout under
 * the group without attaching it, and the binding is then assembled by hand from that view.
 */
package com.ub.onlinetours.ui.orders.adapter.images

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.ub.onlinetours.R
import com.ub.onlinetours.databinding.RvBannersItemBinding
import androidx.viewbinding.ViewBindings

class OrdersImagesViewHolder private constructor(view: View) :
    RecyclerView.ViewHolder(view) {
    constructor(group: ViewGroup) : this(
        LayoutInflater.from(group.context).inflate(R.layout.item_orders_image, group, false)
    )

    val binding: RvBannersItemBinding = run {
        // If the image child is missing, this fails at once with a NullPointerException naming the
        // resource, rather than leaving a null view in the binding.
        val image = ViewBindings.findChildViewById(view, R.id.image) as ImageView?
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.image)
            )
        RvBannersItemBinding(view as ConstraintLayout, image, 5)
    }
}
