/*
 * Shows TalnoTroDetailsItem entries as banner rows. Each bind loads the item's image into the
 * banner and fills the nested list with the item's blocks. Callers change items directly and must
 * notify the adapter themselves.
 */
package talnotro.details

import ui.common.adapter.BaseItemAdapter
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import blocks.BlocksAdapter
import com.google.android.material.imageview.ShapeableImageView
import imageloader.ImageLoaders
import imagerequest.ImageRequestBuilder
import lists.toAdapterItems

class TalnoTroDetailsAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    val items = mutableListOf<TalnoTroDetailsItem>()

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Only BannerViewHolder is ever created, so this cast holds for every position.
        val holder = holder as BannerViewHolder
        val item = items[position]

        holder.binding.run {
            val imageView = loadingLayout as ShapeableImageView
            val imageUrl = item.imageUrl
            val imageLoader = ImageLoaders.imageLoader(imageView.context)
            val request = ImageRequestBuilder(imageView.context)
            request.data = imageUrl
            request.target(imageView)
            imageLoader.enqueue(request.build())
            // Each bind creates a fresh BlocksAdapter that replaces the nested list's previous
            // one.
            val adapter: BaseItemAdapter = BlocksAdapter()
            secondRef.run {
                this.adapter = adapter
                itemAnimator = null
                item.blocks.also {
                    // Empty blocks hide the nested list and leave its new adapter without items.
                    // Otherwise the list is shown and filled.
                    if (it.isEmpty())
                        visibility = View.GONE
                    else {
                        visibility = View.VISIBLE
                        adapter.replaceItems(it.toAdapterItems())
                    }
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return BannerViewHolder(parent)
    }
}
