package app.feed

import favorites.ItemType

/** The row shown when the list could not be loaded. */
object EmptyItem : ListItem() {
    override val type = ItemType.ERROR
}
