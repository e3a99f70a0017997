/*
 * Shows search-history rows as nested lists. Each SearchItem or HotelsItem maps to a view type
 * through ListItem.type.id and gets its own holder. On bind, the row's entries are pushed into
 * that holder's inner adapter. Those updates are posted so they run once the nested RecyclerView
 * has a measured width, which sets the card sizes.
 */
package search.history

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.list.RemovableListHolder
import com.ub.onlinetours.ui.main.tours.models.SearchHistoryModel
import com.ub.onlinetours.ui.main.tours.models.ViewedHotelHistoryModel
import hotels.HotelsSectionViewHolder
import ui.common.adapter.BaseItemAdapter
import com.ub.onlinetours.utils.dp

@Suppress("UNCHECKED_CAST")
class SearchHistoryAdapter(
    private val onSearchClick: (SearchHistoryModel) -> Unit,
    private val onHotelClick: (ViewedHotelHistoryModel) -> Unit,
    private val onRemoveClick: (SearchHistoryModel) -> Unit
) : BaseItemAdapter<RecyclerView.ViewHolder>() {

    override fun getItemViewType(position: Int): Int {
        // Every item must be a ListItem, and the id chooses the holder in onCreateViewHolder.
        return (getItem(position) as ListItem).type.id
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (val item = getItem(position)) {
            is SearchItem -> {
                // This cast holds because onCreateViewHolder builds a RemovableListHolder for the
                // SEARCH type.
                holder as RemovableListHolder
                val binding = holder.binding
                binding.recyclerView.run {
                    if (item.items.isEmpty()) {
                        // An empty search list hides the whole row instead of showing an empty
                        // strip.
                        visibility = View.GONE
                    } else {
                        visibility = View.VISIBLE
                        // Posting delays the nested submit until after this bind pass instead of
                        // running during it, when the list's width is known: a lone card takes
                        // the width less 32 dp, several cards the width less 44 dp.
                        post {
                            val width = this.width - paddingStart - paddingEnd
                            // Example: a 400 px list with 16 px padding on each side gives a width
                            // of 368 px, and the card width is that minus 32 dp or 44 dp.
                            holder.adapter.itemWidth = width - (if (item.items.size == 1) 32.dp else 44.dp)
                            // Clearing first stops a reused inner adapter from adding duplicates
                            // when the row is bound again.
                            holder.adapter.items.clear()
                            // Only the first five searches are shown.
                            holder.adapter.items.addAll((item.items as List<SearchHistoryModel>).take(5))
                            holder.adapter.notifyDataSetChanged()
                        }
                    }
                }
            }
            is HotelsItem -> {
                holder as HotelsSectionViewHolder
                val binding = holder.binding
                binding.recyclerView.post {
                    // Hotel cards use the full list width, not the padded width used for searches.
                    holder.adapter.containerWidth = binding.recyclerView.width
                    holder.adapter.items.clear()
                    holder.adapter.items.addAll(item.items as List<ViewedHotelHistoryModel>)
                    holder.adapter.notifyDataSetChanged()
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            ItemType.SEARCH.id -> RemovableListHolder(parent, onSearchClick, onRemoveClick)
            ItemType.HOTELS.id -> HotelsSectionViewHolder(parent, onHotelClick)
            else -> error("view holder not create")
        }
    }
}
