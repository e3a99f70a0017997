/*
 * Shows search history entries in a RecyclerView, binding each entry's subtitle, departure and
 * arrival into its row and giving every row the same width. Taps on a row or on its remove button
 * go back through the two callbacks passed to the constructor, and the adapter itself never
 * changes its list. Callers fill items and set itemWidth, then notify the adapter themselves,
 * since neither property triggers a rebind.
 */
package app.ui.list

import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.ub.onlinetours.R
import com.ub.onlinetours.ui.main.tours.models.SearchHistoryModel

class SearchHistoryAdapter(
    private val onItemClick: (SearchHistoryModel) -> Unit,
    private val onRemoveClick: (SearchHistoryModel) -> Unit,
) : RecyclerView.Adapter<SearchHistoryViewHolder>() {

    /**
     * Read by index in onBindViewHolder and by size in getItemCount.
     */
    val items = ArrayList<SearchHistoryModel>()

    /**
     * Width in pixels for every bound row; left at 0, rows request a width of 0.
     */
    var itemWidth = 0

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SearchHistoryViewHolder {
        return SearchHistoryViewHolder(parent)
    }

    override fun onBindViewHolder(holder: SearchHistoryViewHolder, position: Int) {
        // The params are assigned back instead of only being changed, so the view requests a new
        // layout with the new width.
        val layoutParams = holder.itemView.layoutParams
        layoutParams.width = itemWidth
        holder.itemView.layoutParams = layoutParams

        val item = items[position]
        holder.binding.tvPopularDestinationSubtitle.text = item.subtitle
        // Only "include" shows the departure text and the flight icon; any other type shows the
        // arrival alone.
        val ticketType = item.ticketType == "include"
        val titleBinding = holder.binding
        titleBinding.tvHistoryDepartureName.text = item.departure
        titleBinding.tvHistoryArrivalName.text = item.arrival
        titleBinding.tvHistoryDepartureName.visibility = if (ticketType) View.VISIBLE else View.GONE
        titleBinding.imageView8.visibility = if (ticketType) View.VISIBLE else View.GONE
        if (item.ticketType == "include") {
            holder.binding.imageView8.setImageResource(R.drawable.ic_airplane_take_off)
        } else if (item.ticketType == "exclude"){
            holder.binding.imageView8.setImageResource(R.drawable.ic_cocktail)
        }
        // Listeners are set again on every bind, so a recycled holder reports the item it now
        // shows.
        holder.binding.root.setOnClickListener {
            onItemClick(item)
        }
        holder.binding.removeButton.setOnClickListener {
            onRemoveClick(item)
        }
    }
}
