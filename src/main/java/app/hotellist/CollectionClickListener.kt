package app.hotellist

/**
 * A tap on a photo of a hotel card's gallery.
 */
fun interface CollectionClickListener {
    fun onPhotoClick(position: Int)
}
