/*
 * Tag icon URL and name; the mapper substitutes empty strings for nulls.
 */
package app.favorites.details

data class TagFavorite(val iconUrl: String, val name: String)
