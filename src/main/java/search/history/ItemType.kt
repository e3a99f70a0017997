package search.history

/**
 * Sections of the home history list; id is the adapter's view type.
 */
enum class ItemType(val id: Int) {
    SEARCH(1),
    HOTELS(2)
}
