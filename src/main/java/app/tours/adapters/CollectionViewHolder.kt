/*
 * Shows a titled block of tour pictures in a horizontal list. The constructor's type fixes the
 * spacing decoration and click listener once per holder. Each bind casts the model to the matching
 * block class, remembers it and refills the inner ToursAdapter.
 */
package app.tours.adapters

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.common.CollectionTourItemClickListener
import com.ub.onlinetours.R
import com.ub.onlinetours.ui.main.tours.models.CollectionBlock
import com.ub.onlinetours.ui.main.tours.models.SimpleCollectionBlock
import com.ub.onlinetours.ui.main.tours.models.SpecialCollectionBlock

// type 1 shows a special collection, any other type a simple one
class CollectionViewHolder(
    adapter: CollectionAdapter,
    view: View,
    private val type: Int
) : BaseBlockViewHolder(view) {

    /**
     * Null until the first bind, then the last bound block.
     */
    var block: CollectionBlock? = null
    private val titleView: TextView = itemView.findViewById(R.id.title_view)!!

    private val picturesAdapter: ToursAdapter

    init {
        // The !! throws if the layout has no pictures_list.
        val picturesList = itemView.findViewById<RecyclerView>(R.id.pictures_list)!!
        picturesList.layoutManager = LinearLayoutManager(view.context, RecyclerView.HORIZONTAL, false)
        // Only type 1 gets the special listener and spacing argument 1; every other type gets the
        // simple ones.
        if (type == 1) {
            picturesList.addItemDecoration(CollectionSpacingDecoration(1))
            picturesAdapter = ToursAdapter(
                CollectionTourItemClickListener(5, this, adapter)
            )
        } else {
            picturesList.addItemDecoration(CollectionSpacingDecoration(0))
            picturesAdapter = ToursAdapter(
                SimpleCollectionClickPayload(this, adapter, 5, false)
            )
        }
        picturesList.adapter = picturesAdapter
    }

    override fun bind(model: Any) {
        // bind splits on type 0 while init splits on type 1, so types 0 and 1 pair the same block
        // kind with its listener.
        when (type) {
            0 -> {
                val simpleBlock = model as SimpleCollectionBlock
                block = simpleBlock
                titleView.text = simpleBlock.title
                // The !! throws if the block has no element list; block here is the same object
                // just assigned.
                val pictures = (block as SimpleCollectionBlock?)?.elements!!
                // Replacing the items in place and refreshing everything keeps a recycled holder
                // from showing the previous block's pictures.
                picturesAdapter.items.clear()
                picturesAdapter.items.addAll(pictures)
                picturesAdapter.notifyDataSetChanged()
            }

            else -> {
                // A model of the other block class fails here with a ClassCastException.
                val specialBlock = model as SpecialCollectionBlock
                block = specialBlock
                titleView.text = specialBlock.title
                val pictures = (block as SpecialCollectionBlock?)?.elements!!
                picturesAdapter.items.clear()
                picturesAdapter.items.addAll(pictures)
                picturesAdapter.notifyDataSetChanged()
            }
        }
    }
}
