/*
 * Holds one country-and-region group row with its image and hotel count; itemId hashes
 * "group:countryId:regionId", so two groups with the same country and region get the same id
 * whatever their names.
 */
package app.feed

import favorites.ItemType

data class GroupItem(
    val name: String,
    val regionId: Int,
    val countryId: Int,
    val imgUrl: String,
    val hotelsCount: Int,
) : ListItem() {
    override val type = ItemType.GROUP

    override val itemId: Int
        get() = "group:$countryId:$regionId".hashCode()

    override fun toString(): String =
        "Group(name=$name, regionId=$regionId, countryId=$countryId, imgUrl=$imgUrl, hotelsCount=$hotelsCount)"
}
