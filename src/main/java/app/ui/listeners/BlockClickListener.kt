package app.ui.listeners

import android.view.HapticFeedbackConstants
import android.view.View
import app.tours.adapters.CollectionAdapter
import app.tours.adapters.WithCoverCollectionHolder
import app.tours.adapters.filtersToMap
import com.ub.onlinetours.ui.main.tours.models.CollectionData

/**
 * A tap on a collection card with a cover (kind 1: holder is its WithCoverCollectionHolder): the whole
 * collection goes to the home collection adapter's listener.
 */
class BlockClickListener(val kind: Int, val holder: Any, val adapter: Any) : View.OnClickListener {
    override fun onClick(view: View) {
        val card = holder as WithCoverCollectionHolder
        view.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS)
        val block = card.block ?: return
        val owner = adapter as CollectionAdapter
        @Suppress("UNCHECKED_CAST")
        val filters = owner.filtersToMap(block.filters as List<Map<String, Any>>?)
        owner.collectionClickListener(
            CollectionData(
                id = null,
                type = block.type,
                name = block.title.orEmpty(),
                searchParams = block.searchParams,
                filters = filters,
                sortParams = block.sortParams,
                destinationParams = block.destinationParams!!,
                collectionId = block.id,
                collectionTitle = block.title.orEmpty()
            )
        )
    }
}
