/*
 * Holder for order detail photos, built like the archive holder but from orders_details_photo_item
 * and with 1 as the binding's third argument. A missing image child throws NullPointerException
 * naming the resource, and a root that is not a CardView fails the cast.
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

class OrdersDetailsPhotoViewHolder private constructor(
    val binding: CardImageBinding
) : RecyclerView.ViewHolder(
    binding.root
)
{
    constructor(parent: ViewGroup) : this(
        LayoutInflater.from(parent.context).inflate(
            R.layout.orders_details_photo_item,
            parent,
            false
        )
            .let {
                val image = ViewBindings.findChildViewById<ImageView>(it, R.id.image)
                    ?: throw NullPointerException(
                        "Missing required view with ID: " + it.resources.getResourceName(R.id.image)
                    )
                CardImageBinding(it as CardView, image, 1)
            }
    )
}
