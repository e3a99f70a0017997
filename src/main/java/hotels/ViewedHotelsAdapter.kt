/*
 * Binds viewed-hotel history items into hotel cards, sizes each card from the item count, and
 * passes a tapped card's item to the click callback.
 */
package hotels

import android.view.ViewGroup
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.RecyclerView
import coil.load
import com.ub.onlinetours.R
import com.ub.onlinetours.ui.main.tours.models.ViewedHotelHistoryModel
import com.ub.onlinetours.utils.RatingPlacement
import com.ub.onlinetours.utils.dp
import com.ub.onlinetours.utils.setTextWithStars

class ViewedHotelsAdapter(
    private val onItemClick: (ViewedHotelHistoryModel) -> Unit,
) : RecyclerView.Adapter<HotelViewHolder>() {

    val items = ArrayList<ViewedHotelHistoryModel>()
    var containerWidth: Int = 0

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HotelViewHolder {
        return HotelViewHolder(parent)
    }

    override fun onBindViewHolder(holder: HotelViewHolder, position: Int) {
        // A lone card fills the container minus 32dp, which matches the 16dp edges on both sides
        // from the section's spacing decoration, so a 360dp container gives a 328dp card. With two
        // or more items each card is a fixed 303dp, which means containerWidth must be set before
        // a single item is bound.
        val width = if (items.size == 1) {
            containerWidth - 32.dp
        } else {
            303.dp
        }
        holder.itemView.updateLayoutParams<ViewGroup.LayoutParams> {
            this.width = width
        }
        val item = items[position]
        with(holder.binding) {
            titleText.setTextWithStars(item.hotelName, item.stars, RatingPlacement.START)
            // The no-photo placeholder shows while the image loads, and the shimmer drawable shows
            // if the load fails.
            imageView.load(item.imageUrl) {
                error(R.drawable.shimmer_background)
                placeholder(R.drawable.no_photo_placeholder)
            }
            subtitleText.text = item.destination
            frameContainer.setOnClickListener { onItemClick(item) }
        }
    }
}
