package app.tours.adapters

/**
 * How the hotel list shows the home collection it was opened from; type is the collection's type in the API,
 * and a collection of another type shows as NONE.
 */
enum class CollectionType(val type: String?) {
    NONE(null),
    WITH_COVER("with_cover"),
}
