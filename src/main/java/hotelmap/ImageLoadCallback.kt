package hotelmap

import com.ub.onlinetours.ui.hotelmap.view.HotelOnMapCardView

/**
 * Runs once the map card's pager holds the new photos: the card shows its page indicator for them.
 */
class ImageLoadCallback(
    private val card: HotelOnMapCardView,
    private val photos: List<String>
) : Runnable {
    override fun run() = card.onPhotosShown(photos.size)
}
