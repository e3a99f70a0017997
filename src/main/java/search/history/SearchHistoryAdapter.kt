package search.history

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.banner.ClickHandlerAdapter
import app.ui.list.RemovableListHolder
import hotels.HotelsSectionViewHolder
import ui.common.adapter.BaseItemAdapter

@Suppress("UNCHECKED_CAST")
class SearchHistoryAdapter(
    private val onSearchClick: ClickHandlerAdapter<Search>,
    private val onHotelClick: ClickHandlerAdapter<HotelLegacy>,
    private val onRemoveClick: ClickHandlerAdapter<Search>
) : BaseItemAdapter<RecyclerView.ViewHolder>() {

    /**
     * The returned id picks the holder in onCreateViewHolder, so every ItemType id must be 1 or 2
     * there.
     */
    override fun getItemViewType(position: Int): Int {
        return getItem(position).type.id
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (val item = getItem(position)) {
            is SearchItem -> {
                // This cast holds only while the SearchItem type id maps to RemovableListHolder;
                // any other pairing throws ClassCastException.
                holder as RemovableListHolder<Search>
                val binding = holder.binding
                binding.recyclerSearchHistoryDetails.run {
                    // An empty history hides the nested list and submits nothing to it.
                    if (item.items.isEmpty()) {
                        visibility = View.GONE
                    } else {
                        visibility = View.VISIBLE
                        // Posting delays the nested submit until after this bind pass instead of
                        // running during it.
                        post { submitList(item.items) }
                    }
                }
            }
            is HotelsItem -> {
                holder as HotelsSectionViewHolder
                val binding = holder.binding
                binding.recyclerHotels.post {
                    binding.recyclerHotels.submitList(item.items)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            1 -> RemovableListHolder(parent, onSearchClick, onRemoveClick)
            2 -> HotelsSectionViewHolder(parent, onHotelClick)
            else -> error("view holder not create")
        }
    }
}
