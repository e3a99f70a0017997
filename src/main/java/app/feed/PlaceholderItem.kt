package app.feed

import favorites.ItemType

/** A loading row. */
object PlaceholderItem : ListItem() {
    override val type = ItemType.LOADING
}
