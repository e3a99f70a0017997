/*
 * Acts as the selection callback for one block of a multiple-boolean-blocks filter. It rebuilds
 * the list of block selections with this block's ids replaced, added or removed, reports the
 * change through the holder's FilterListener, stores the result on item.itemRef and then calls
 * onUpdated.
 */
package app.hotelsearch.filter

import app.callbacks.ContactActionCallback
import app.di.component.AppComponentRegistry
import com.ub.onlinetours.ui.hotelsearch.models.ItemMultipleBoolBlocks
import com.ub.onlinetours.ui.hotelsearch.models.SelectedMultipleBoolBlocksModel

class MultipleBoolBlocksSelector(
    val originalSelections: List<SelectedMultipleBoolBlocksModel>,
    val holder: BlockListViewHolder,
    val item: ItemMultipleBoolBlocks,
    val blocksKey: String,
    val onUpdated: () -> Unit
) : ContactActionCallback<List<String>?, Int, Boolean, Unit> {

    override fun invoke(selectedIds: List<String>?, position: Int, isChecked: Boolean) {
        // Works on a copy, so originalSelections stays unchanged.
        val mutableList = originalSelections.toMutableList()
        val key = blocksKey
        // Null or empty ids clear every entry for this key and report the filter as removed.
        if (selectedIds.isNullOrEmpty()) {
            mutableList.removeAll { it.blocksKey == key }
            holder.listener?.filterRemoved(
                item.filterKey,
                item.blocks.key
            )
        } else {
            val selection = SelectedMultipleBoolBlocksModel(
                key,
                selectedIds.toMutableList()
            )
            // One entry per key is kept: an existing entry is overwritten in place, or else the
            // new one is appended.
            val index = mutableList.indexOfFirst {
                it.blocksKey == key
            }
            if (index >= 0) {
                mutableList[index] = selection
            } else {
                mutableList.add(selection)
            }
            val listener = holder.listener
            if (listener != null) {
                // Reports the updated block selections for this filter
                AppComponentRegistry.filterSelected(listener, item.filterKey, mutableList, null, item.blocks.key, 4)
            }
        }
        // An empty result is stored as null rather than as an empty list.
        item.itemRef.value = if (mutableList.isEmpty()) null else mutableList.toMutableList()
        onUpdated()
    }
}
