/*
 * Shows a list of collection blocks as cards and sends every collection tap out through
 * collectionClickListener. The layout for each item is chosen from its runtime class. The
 * class-to-view-type mapping in getItemViewType and the view-type-to-holder mapping in
 * onCreateViewHolder must change together. Any item class not listed gets an empty holder.
 */
package app.tours.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ub.onlinetours.R
import com.ub.onlinetours.ui.main.tours.models.CollectionData
import com.ub.onlinetours.ui.main.tours.models.SimpleCollectionBlock
import com.ub.onlinetours.ui.main.tours.models.SpecialCollectionBlock
import com.ub.onlinetours.ui.main.tours.models.WithCoverCollectionBlock

class CollectionAdapter(
    val collectionClickListener: (CollectionData) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Mixed list of block objects. Callers that change it must notify the adapter themselves,
     * because nothing here does.
     */
    val items = mutableListOf<Any>()

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemViewType(position: Int): Int {
        return when (items[position]) {
            is SimpleCollectionBlock -> 1
            is SpecialCollectionBlock -> 2
            is WithCoverCollectionBlock -> 3
            else -> 0
        }
    }

    /**
     * Every holder made by onCreateViewHolder is cast to BaseBlockViewHolder here, so a holder
     * type that does not extend it throws ClassCastException on bind.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as BaseBlockViewHolder).bind(items[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // View type 1 builds holder type 0 and view type 2 builds holder type 1, so the two
        // numbering schemes are offset by one.
        return if (viewType == 1) {
            CollectionViewHolder(
                adapter = this,
                view = LayoutInflater.from(parent.context).inflate(R.layout.f_collection_card_view, parent, false),
                type = 0
            )
        } else if (viewType == 2) {
            CollectionViewHolder(
                adapter = this,
                view = LayoutInflater.from(parent.context).inflate(R.layout.f_image_collection_card_view, parent, false),
                type = 1
            )
        } else if (viewType == 3) {
            WithCoverCollectionHolder(
                adapter = this,
                view = LayoutInflater.from(parent.context).inflate(R.layout.s_collection_price_holder, parent, false),
            )
        } else {
            EmptyViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.s_blocks_empty_holder, parent, false))
        }
    }
}

/**
 * Flattens entries shaped like {key, value} into one map in input order. For example, [{key=stars,
 * value=4}, {key=meal, value=AI}] gives {stars=4, meal=AI}. A repeated key keeps the later value,
 * null input gives an empty map, and an entry missing either field throws on the cast.
 */
fun CollectionAdapter.filtersToMap(filters: List<Map<String, Any>>?): Map<String, Any> {
    return filters?.associateTo(LinkedHashMap<String, Any>()) {
        val key = it["key"] as String
        val value = it["value"] as Any
        key to value
    }.orEmpty()
}
