/*
 * Wraps a review loader binding. The secondary constructor inflates it in the parent's context
 * without attaching it, leaving attachment to RecyclerView.
 */
package reviews

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ub.onlinetours.databinding.ItemReviewLoaderBinding

class LoaderViewHolder(val binding: ItemReviewLoaderBinding) : RecyclerView.ViewHolder(binding.root) {
    constructor(parent: ViewGroup) : this(
        ItemReviewLoaderBinding.inflate(LayoutInflater.from(parent.context), parent, false),
    )
}
