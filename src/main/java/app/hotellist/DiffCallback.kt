package app.hotellist

import androidx.recyclerview.widget.DiffUtil
import ui.common.adapter.ListItem

/**
 * Diffs two lists of rows: a row stays the same row while its itemId does, and its contents are
 * unchanged while it is equal to the old one.
 */
class DiffCallback(
    private val oldList: List<ListItem>,
    private val newList: List<ListItem>
) : DiffUtil.Callback() {

    override fun getOldListSize(): Int = oldList.size

    override fun getNewListSize(): Int = newList.size

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        oldList[oldItemPosition].itemId == newList[newItemPosition].itemId

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        oldList[oldItemPosition] == newList[newItemPosition]
}
