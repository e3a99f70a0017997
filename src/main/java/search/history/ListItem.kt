package search.history

/**
 * A section of the home history list; its type picks the section's view holder.
 */
abstract class ListItem : ui.common.adapter.ListItem {
    abstract val type: ItemType
}
