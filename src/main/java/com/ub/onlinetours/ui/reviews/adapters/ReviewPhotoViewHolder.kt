/*
 * A holder for a photo cell in the add-review list. It inflates item_reviews_photo and builds an
 * ItemWidgetHalfBinding by hand from the root, delete and photo views. AddReviewPhotoAdapter then
 * reads that binding through its leftWidget and rightWidget.
 */
package com.ub.onlinetours.ui.reviews.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.ub.onlinetours.R
import com.ub.onlinetours.databinding.ItemWidgetHalfBinding
import androidx.viewbinding.ViewBindings

class ReviewPhotoViewHolder(parent: ViewGroup) :
    RecyclerView.ViewHolder(
        LayoutInflater.from(parent.context).inflate(
            R.layout.item_reviews_photo, parent, false
        )
    ) {

    /**
     * The binding is built in the constructor, so a missing id throws when the holder is created.
     */
    val binding = bindViews(itemView)

    // Binds the delete button and the photo of item_reviews_photo
    private fun bindViews(view: View): ItemWidgetHalfBinding {
        // Each required view is looked up among the root's children. If one is absent, a
        // NullPointerException names the missing resource.
        val delete = ViewBindings.findChildViewById(view, R.id.delete) as ImageView?
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.delete)
            )
        val photo = ViewBindings.findChildViewById(view, R.id.photo) as ImageView?
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.photo)
            )
        // The root must be a ConstraintLayout. The order of delete and photo in this call decides
        // which binding field each one fills.
        return ItemWidgetHalfBinding(view as ConstraintLayout, delete, photo, 4)
    }
}
