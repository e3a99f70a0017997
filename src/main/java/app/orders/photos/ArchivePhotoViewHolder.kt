/*
 * Holder for archived order photos: it inflates orders_details_photo_archive_item without
 * attaching it to the parent and looks up the image child, throwing NullPointerException with the
 * resource name if that child is absent. It then wraps the CardView root and the image in a
 * CardImageBinding.
 */
package app.orders.photos

import app.ui.binding2.CardImageBinding
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.ub.onlinetours.R

class ArchivePhotoViewHolder private constructor(
    val binding: CardImageBinding
) : RecyclerView.ViewHolder(
    binding.root
) {
    constructor(parent: ViewGroup) : this(
        LayoutInflater.from(parent.context).inflate(
            R.layout.orders_details_photo_archive_item,
            parent,
            false
        )
            .let {
                val image = ViewBindings.findChildViewById<ImageView>(it, R.id.image)
                    ?: throw NullPointerException(
                        "Missing required view with ID: " + it.resources.getResourceName(R.id.image)
                    )
                CardImageBinding(it as CardView, image, 2)
            }
    )
}
