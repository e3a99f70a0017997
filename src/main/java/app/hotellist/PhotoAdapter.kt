/*
 * Pages through a list of image URL strings. ListAdapter diffs each submitted list off the main
 * thread. Each page loads its URL with Coil, showing a loading placeholder, an error image on
 * failure and a crossfade, and reports taps with its position.
 */
package app.hotellist

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import coil.load
import com.ub.onlinetours.R

class PhotoAdapter(
    val photoClickListener: CollectionClickListener
) : ListAdapter<String, PhotoViewHolder>(object : DiffUtil.ItemCallback<String>() {
    /**
     * Both checks compare strings by value, so submitting the same URLs again produces no changes.
     */
    override fun areItemsTheSame(oldItem: String, newItem: String): Boolean = oldItem == newItem

    override fun areContentsTheSame(oldItem: String, newItem: String): Boolean = oldItem == newItem
}) {
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): PhotoViewHolder = PhotoViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.i_photo, parent, false)
    )

    override fun onBindViewHolder(holder: PhotoViewHolder, position: Int) {
        val item = getItem(position)!!

        holder.imageView.load(item) {
            placeholder(R.drawable.hotel_photo_loading)
            error(R.drawable.hotel_photo_error)
            crossfade(true)
        }
        // The click listener is replaced on every bind and keeps the position from that bind.
        holder.imageView.setOnClickListener { photoClickListener.onPhotoClick(position) }
    }
}
