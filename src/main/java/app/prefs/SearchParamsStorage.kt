package app.prefs

/**
 * Which set of search parameters a tab works on: the main search or one of up to four home collections.
 */
enum class SearchParamsStorage {
    SEARCH,
    COLLECTION,
    COLLECTION_1,
    COLLECTION_2,
    COLLECTION_3;

    /** The names the favourites, profile and price-subscription screens give the three extra sets. */
    companion object {
        @JvmField val FAVORITES = COLLECTION_1
        @JvmField val PROFILE = COLLECTION_2
        @JvmField val PRICE_TRACKING = COLLECTION_3
    }
}
