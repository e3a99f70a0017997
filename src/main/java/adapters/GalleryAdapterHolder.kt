package adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import coil.load
import com.ub.onlinetours.R
import com.ub.onlinetours.databinding.ItemGalleryPhotoBinding
import com.ub.onlinetours.ui.hotelgallery.models.GalleryPhoto
import com.ub.onlinetours.utils.getDp

/**
 * A photo grid: each photo's preview in a cell as wide as its span (2 of 3 columns for a wide one,
 * taller too); a tap hands the photo to [onPhotoClick].
 */
class GalleryAdapterHolder(
    private val onPhotoClick: (GalleryPhoto) -> Unit,
) : RecyclerView.Adapter<GalleryAdapterHolder.PhotoHolder>() {

    val items = arrayListOf<GalleryPhoto>()

    class PhotoHolder(val binding: ItemGalleryPhotoBinding) : RecyclerView.ViewHolder(binding.root)

    override fun getItemCount(): Int = items.size

    /** The grid columns the photo at [position] takes. */
    fun getSpanSize(position: Int): Int = items.getOrNull(position)?.span ?: 1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PhotoHolder =
        PhotoHolder(ItemGalleryPhotoBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: PhotoHolder, position: Int) {
        val item = items[position]
        holder.itemView.layoutParams.height = (if (item.span == 2) 200 else 100).getDp()
        holder.binding.ivPhoto.load(item.preview) {
            placeholder(R.drawable.load_photo_placeholder_new_gallery)
            error(R.drawable.load_photo_placeholder_new_gallery)
        }
        holder.binding.ivPhoto.setOnClickListener { onPhotoClick(item) }
    }
}
