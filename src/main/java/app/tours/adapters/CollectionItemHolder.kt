/*
 * Exposes one card's views from a CardFrameBinding. Note that titleView reads subtitleText and
 * priceView reads titleText. Click kind 0 casts its owner to this holder and uses clickableArea.
 */
package app.tours.adapters

import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding2.CardFrameBinding

class CollectionItemHolder(
    val adapter: ToursAdapter,
    binding: CardFrameBinding
) : RecyclerView.ViewHolder(binding.root) {

    val titleView: TextView = binding.subtitleText
    val priceView: TextView = binding.titleText
    val imageView: ImageView = binding.imageView
    val clickableArea: FrameLayout = binding.frameContainer

}
