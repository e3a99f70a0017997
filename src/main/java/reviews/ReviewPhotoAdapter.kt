/*
 * Lists review photos, each with a remove button, plus a loading spinner item, and picks the
 * holder by item class. A tap on remove passes the photo's index to onDeleteClick.
 */
package reviews

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import coil.load
import com.ub.onlinetours.R
import ui.common.adapter.BaseItemAdapter

class ReviewPhotoAdapter(val onDeleteClick: (Int) -> Unit) : BaseItemAdapter<RecyclerView.ViewHolder>() {
    /**
     * Layout ids double as view types so that onCreateViewHolder can map each one back to its
     * holder. Any other item class throws.
     */
    override fun getItemViewType(position: Int): Int {
        return when (getItem(position)) {
            is PhotoItem -> R.layout.item_review_photo
            is LoaderItem -> R.layout.item_review_loader
            else -> error("view type not found")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is PhotoViewHolder -> {
                val item = getItem(position) as PhotoItem
                val binding = holder.binding
                binding.photo.load(item.uri)
                // The photo's own index is passed, not the adapter position.
                binding.buttonRemove.setOnClickListener { onDeleteClick(item.index) }
            }

            is LoaderViewHolder -> {
                // This cast throws if a loader holder is bound to an item that is not a
                // LoaderItem.
                getItem(position) as LoaderItem
                holder.binding.loader.isIndeterminate = true
                holder.binding.loader.visibility = View.VISIBLE
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            R.layout.item_review_photo -> PhotoViewHolder(parent)
            R.layout.item_review_loader -> LoaderViewHolder(parent)
            else -> error("Unknown viewType=$viewType")
        }
    }

    /**
     * A recycled loader holder is hidden, so it stays invisible until it is bound again.
     */
    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        when (holder) {
            is LoaderViewHolder -> {
                holder.binding.loader.isIndeterminate = true
                holder.binding.loader.visibility = View.GONE
            }
        }
    }
}
