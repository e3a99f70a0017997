/*
 * Holds the data of one detailed hotel card shown as a DETAILS row, and supplies its row id and a
 * readable text form.
 */
package app.feed

import favorites.ItemType
import app.favorites.details.TagFavorite

data class DetailsItem(
    val id: Int,
    val imageUrl: String,
    val rating: Float,
    val name: String,
    val stars: Int,
    val location: String,
    val tags: List<TagFavorite>,
    val reviewsCount: Int,
    val salesCount: Int,
    val isRecommended: Boolean,
    val isPremium: Boolean
) : ListItem() {

    override val type: ItemType = ItemType.DETAILS


    /**
     * Hashes a "details:"-prefixed string, so the hashed text differs in form from GroupItem's
     * "group:" strings; it is recomputed on each access.
     */
    override val itemId: Int
        get() = "details:$id".hashCode()

    override fun toString(): String =
        "Details(id=$id, imageUrl=$imageUrl, rating=$rating, name=$name, stars=$stars, location=$location, " +
            "tags=$tags, reviewsCount=$reviewsCount, salesCount=$salesCount, isRecommended=$isRecommended, " +
            "isPremium=$isPremium)"

}
