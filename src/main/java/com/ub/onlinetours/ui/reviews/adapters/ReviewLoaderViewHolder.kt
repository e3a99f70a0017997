/*
 * A holder for a loading cell. It inflates item_reviews_loader, looks up R.id.loader as a
 * ProgressBar and wraps the root and that view in an RvBannersItemBinding built by hand.
 */
package com.ub.onlinetours.ui.reviews.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.ub.onlinetours.R
import com.ub.onlinetours.databinding.RvBannersItemBinding
import androidx.viewbinding.ViewBindings

class ReviewLoaderViewHolder(parent: ViewGroup) :
    RecyclerView.ViewHolder(
        LayoutInflater.from(parent.context).inflate(
            R.layout.item_reviews_loader, parent, false
        )
    ) {

    /**
     * The binding is built during construction, so a layout missing R.id.loader throws when the
     * holder is created.
     */
    val binding = bindViews(itemView)

    // Binds the loader view of item_reviews_loader
    private fun bindViews(view: View): RvBannersItemBinding {
        val loader = ViewBindings.findChildViewById(view, R.id.loader) as ProgressBar?
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.loader)
            )
        // The root is cast to ConstraintLayout, so the layout's root view must be one.
        return RvBannersItemBinding(view as ConstraintLayout, loader, 7)
    }
}
