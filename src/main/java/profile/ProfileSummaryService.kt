package profile

/**
 * The app-wide cache of the signed-in user's summary: the bonus-miles balance and the favourites count that
 * the home chip and the favourites badge show before a fresh load returns. Both are null until first loaded.
 */
class ProfileSummaryService {
    var milesBalance: Int? = null
    var favoritesCount: Int? = null

    /** The profile's name for the cached favourites count (logout sets it to 0). */
    var cacheVersion: Int?
        get() = favoritesCount
        set(value) {
            favoritesCount = value
        }
}
