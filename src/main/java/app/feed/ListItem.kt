package app.feed

import favorites.ItemType

/**
 * A row of the favourites lists; type picks its holder.
 */
abstract class ListItem : ui.common.adapter.ListItem {
    abstract val type: ItemType

    override val itemId: Int
        get() = type.viewType
}
