/*
 * Builds a gallery cell for an extra hotel photo by inflating item_order_details_hotel_image and
 * wrapping its one ImageView in an ItemGalleryPhotoBinding. Construction throws if the image view
 * is absent.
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
 * Holder with additional hotel photo
 */
class OrderDetailsHotelImagesViewHolder( val binding: ItemGalleryPhotoBinding ) :
    RecyclerView.ViewHolder( binding.root ) {

    constructor( parent: ViewGroup ) : this( inflate( parent ) )

    companion object {
        private fun inflate( parent: ViewGroup ): ItemGalleryPhotoBinding {
            val view = LayoutInflater.from( parent.context )
                .inflate( R.layout.item_order_details_hotel_image, parent, false )
            val image = ViewBindings.findChildViewById<ImageView>( view, R.id.image )
                ?: throw NullPointerException(
                    "Missing required view with ID: ".plus( view.resources.getResourceName( R.id.image ) ) )
            // The root must be a CardView or the cast throws. The trailing 1 differs from the 2
            // used with the same binding in the order photo cell.
            return ItemGalleryPhotoBinding( view as CardView, image, 1 )
        }
    }
}
