package ui.common.adapter

/**
 * An item of a list adapter; ItemDiffCallback(0) tells items apart by itemId.
 */
interface ListItem {
    val itemId: Int
}
