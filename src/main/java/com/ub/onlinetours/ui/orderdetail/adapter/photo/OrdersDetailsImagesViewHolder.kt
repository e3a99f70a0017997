/*
 * Builds a gallery cell for an order photo the same way as the hotel photo cell, but from
 * item_order_details_image. Both holders share ItemGalleryPhotoBinding while using different
 * layouts.
 */
package com.ub.onlinetours.ui.orderdetail.adapter.photo

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import com.ub.onlinetours.R
import com.ub.onlinetours.databinding.ItemGalleryPhotoBinding
import androidx.viewbinding.ViewBindings

/**
 * Holder with order details photo
 */
class OrdersDetailsImagesViewHolder( val binding: ItemGalleryPhotoBinding ) :
    RecyclerView.ViewHolder( binding.root ) {

    constructor( parent: ViewGroup ) : this( inflate( parent ) )

    companion object {
        private fun inflate( parent: ViewGroup ): ItemGalleryPhotoBinding {
            val view = LayoutInflater.from( parent.context )
                .inflate( R.layout.item_order_details_image, parent, false )
            // A missing image fails construction at once with the id's resource name, so the
            // holder never holds a null image view.
            val image = ViewBindings.findChildViewById<ImageView>( view, R.id.image )
                ?: throw NullPointerException(
                    "Missing required view with ID: ".plus( view.resources.getResourceName( R.id.image ) ) )
            // The trailing value is 2 here, against 1 in the hotel photo cell.
            return ItemGalleryPhotoBinding( view as CardView, image, 2 )
        }
    }
}
