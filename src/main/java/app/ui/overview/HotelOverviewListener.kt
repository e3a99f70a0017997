package app.ui.overview

/** Taps on the hotel page's rich content items, by their position in the list. */
interface HotelOverviewListener {
    fun onRichNumberClick(position: Int)
}
