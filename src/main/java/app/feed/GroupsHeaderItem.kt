package app.feed

import favorites.ItemType

/** The closable card above the groups that tells about price subscriptions. */
object GroupsHeaderItem : ListItem() {
    override val type = ItemType.SUBSCRIBE_NOTIFICATION
}
