package app.favorites

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * The app-wide favourite flag of each hotel that a screen has added or removed in this run, so the hotel list,
 * the map and the hotel page show the same heart.
 */
class FavoriteHotelsState {
    private val _favorites = MutableStateFlow<Map<Int, Boolean>>(emptyMap())

    val favorites: StateFlow<Map<Int, Boolean>> = _favorites

    fun setFavorite(hotelId: Int, isFavorite: Boolean) {
        _favorites.value = _favorites.value + (hotelId to isFavorite)
    }

    /** The flag set in this run, or the given one when none was. */
    fun isFavorite(hotelId: Int, default: Boolean): Boolean = _favorites.value[hotelId] ?: default
}
