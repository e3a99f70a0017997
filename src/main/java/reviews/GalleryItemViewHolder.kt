/*
 * Holds a card's binding and image view, plus the adapter whose items onBindViewHolder reads
 * through it.
 */
package reviews

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding2.CardItemBinding

class GalleryItemViewHolder(
    val adapter: GalleryAdapter,
    view: View,
) : RecyclerView.ViewHolder(view) {
    val binding: CardItemBinding = CardItemBinding.bind(view)
    val image: ImageView = binding.image
}
