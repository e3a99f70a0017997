package app.hotellist

/**
 * A tap on a photo of a hotel card's gallery.
 */
interface CollectionClickListener {
    fun onPhotoClick(position: Int)
}
