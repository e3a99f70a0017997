package app.prefs

/**
 * Which set of search parameters a tab works on: the main search or one of up to four home collections.
 */
enum class SearchParamsStorage {
    SEARCH,
    COLLECTION,
    COLLECTION_1,
    COLLECTION_2,
    COLLECTION_3,
}
