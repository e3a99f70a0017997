/*
 * Feeds a two-column photo grid built from a flat list of category headers and photos. Headers get
 * view type 0 and a full row. Photos get type 1, span their own column count and take a tile
 * height from that span. spanSizeAt supplies column counts, positionByKey finds a header's row for
 * a category key, and photo clicks hand the item and its image view to photoClickListener.
 */
package com.ub.onlinetours.ui.hotelgallery.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.RecyclerView

import coil.load

import com.ub.onlinetours.R
import com.ub.onlinetours.databinding.ItemGalleryHeaderBinding
import com.ub.onlinetours.databinding.ItemGalleryPhotoBinding
import com.ub.onlinetours.databinding.RvRichContentBlockNoneBinding
import com.ub.onlinetours.ui.hotelgallery.models.GalleryHeader
import com.ub.onlinetours.ui.hotelgallery.models.GalleryItem
import com.ub.onlinetours.ui.hotelgallery.models.GalleryPhoto
import com.ub.onlinetours.utils.getDp

class GallerySectionAdapter(
    private val photoClickListener: (photo: GalleryPhoto, view: View) -> Unit
) : RecyclerView.Adapter<GallerySectionAdapter.GalleryItemVH>() {

    private val items = arrayListOf<GalleryItem>()

    override fun getItemCount(): Int = items.size

    /**
     * Any GalleryItem other than a header or a photo throws here, so every row is created as a
     * HeaderVH or a PhotoVH.
     */
    override fun getItemViewType(position: Int): Int = when (items[position]) {
        is GalleryHeader -> 0
        is GalleryPhoto -> 1
        else -> throw IllegalStateException("view type not found")
    }

    override fun onBindViewHolder(holder: GalleryItemVH, position: Int) {
        holder.bind(position)
        if (holder is PhotoVH) {
            // Inside this branch the type is always 1, so the span comes from the photo: a span of
            // 2 gives a 200 dp tile and any other span gives 100 dp.
            val span = when (getItemViewType(position)) {
                0 -> 2
                1 -> (items[position] as GalleryPhoto).span
                else -> 2
            }
            // Height is set on every bind because a recycled holder may have shown a photo with a
            // different span.
            holder.itemView.updateLayoutParams {
                height = (if (span == 2) 200 else 100).getDp()
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GalleryItemVH = when (viewType) {
        0 -> HeaderVH(
            ItemGalleryHeaderBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )

        1 -> PhotoVH(
            ItemGalleryPhotoBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )

        else -> NoneVH(
            RvRichContentBlockNoneBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            ).root
        )
    }

    /** Shows [galleryItems] (headers and photos) in place of the current ones. */
    fun update(galleryItems: List<GalleryItem>) {
        items.clear()
        items.addAll(galleryItems)
        notifyDataSetChanged()
    }

    /** The grid columns the item at [position] takes: a header the whole row, a photo its span. */
    fun spanSizeAt(position: Int): Int = (items.getOrNull(position) as? GalleryPhoto)?.span ?: 2

    abstract class GalleryItemVH(view: View) : RecyclerView.ViewHolder(view) {
        abstract fun bind(position: Int)
    }

    class NoneVH(view: View) : GalleryItemVH(view) {
        override fun bind(position: Int) {}
    }

    inner class HeaderVH(val binding: ItemGalleryHeaderBinding) : GalleryItemVH(binding.root) {
        override fun bind(position: Int) {
            val item = items[position] as GalleryHeader
            binding.nameCategory.text = item.title
        }
    }

    inner class PhotoVH(val binding: ItemGalleryPhotoBinding) : GalleryItemVH(binding.root) {
        override fun bind(position: Int) {
            val item = items[position] as GalleryPhoto
            // Coil shows the placeholder while the image loads and again if the load fails, then
            // crossfades in the preview.
            binding.ivPhoto.load(item.preview) {
                placeholder(R.drawable.load_photo_placeholder_new_gallery)
                error(R.drawable.load_photo_placeholder_new_gallery)
                crossfade(true)
            }
            // The listener is reset on each bind so it carries this row's item and not one from an
            // earlier use of the recycled holder.
            binding.ivPhoto.setOnClickListener { photoClickListener(item, binding.ivPhoto) }
        }
    }

    fun positionByKey(key: String): Int {
        // Matching trims both sides, ignores case and checks only headers, so " Rooms " finds a
        // header keyed "rooms", and no match returns -1.
        val input = key.trim()
        return items.indexOfFirst { it is GalleryHeader && it.key.trim().equals(input, true) }
    }
}
