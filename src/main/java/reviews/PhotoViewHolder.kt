/*
 * Wraps a review photo binding. The ViewGroup constructor inflates the layout unattached, so
 * RecyclerView adds the view itself when needed.
 */
package reviews

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ub.onlinetours.databinding.ItemReviewPhotoBinding

class PhotoViewHolder(val binding: ItemReviewPhotoBinding) : RecyclerView.ViewHolder(binding.root) {
    constructor(parent: ViewGroup) : this(
        ItemReviewPhotoBinding.inflate(LayoutInflater.from(parent.context), parent, false),
    )
}
