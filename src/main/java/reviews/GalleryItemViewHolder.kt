package reviews

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding2.ViewBindingDelegate
import com.ub.onlinetours.databinding.RvReviewsGalleryItemBinding
import com.ub.onlinetours.ui.reviews.fragment.ViewBindingLambda

/**
 * Keeps its adapter so binding can look up items and route image clicks through it.
 */
class GalleryItemViewHolder(
    val adapter: GalleryAdapter,
    view: View,
) : RecyclerView.ViewHolder(view) {
    val binding: RvReviewsGalleryItemBinding by ViewBindingDelegate(ViewBindingLambda(1, 22))
    val image: ImageView = binding.image
}
