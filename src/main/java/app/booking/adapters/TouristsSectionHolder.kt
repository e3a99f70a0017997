/*
 * Shows a section with two vertical lists: adultsAdapter fills startInput and childrenAdapter
 * fills endInput, each a separate TouristDataAdapter.
 */
package app.booking.adapters

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.booking.adapter.TouristDataAdapter
import app.tours.adapters.CollectionSpacingDecoration
import databinding.ItemSectionBinding

class TouristsSectionHolder(val binding: ItemSectionBinding) : RecyclerView.ViewHolder(binding.root) {

    val adultsAdapter = TouristDataAdapter()
    val childrenAdapter = TouristDataAdapter()

    /**
     * Decorations, layout managers and adapters are set once per holder, so rebinding the section
     * never stacks spacing decorations.
     */
    init {
        with(binding.startInput) {
            addItemDecoration(CollectionSpacingDecoration(12, 6))
            layoutManager =
                LinearLayoutManager(itemView.context, RecyclerView.VERTICAL, false)
            adapter = adultsAdapter
        }

        with(binding.endInput) {
            addItemDecoration(CollectionSpacingDecoration(12, 6))
            layoutManager =
                LinearLayoutManager(itemView.context, RecyclerView.VERTICAL, false)
            adapter = childrenAdapter
        }
    }
}
