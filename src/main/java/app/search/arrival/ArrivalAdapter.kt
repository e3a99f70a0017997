/*
 * Shows one list mixing headers, popular destinations, search history and plain arrival entries,
 * choosing a row layout from each item's type and binding the matching model into it.
 * getItemViewType reads the type from the IArrivalItem, onCreateViewHolder turns that type into a
 * holder class, and onBindViewHolder picks its branch by holder class. So an item's type constant
 * and its model class have to agree, or the cast in that branch throws. Holders keep a reference
 * to this adapter to reach its click listener and, for history rows, visaFilter.
 */
package app.search.arrival

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ui.common.adapter.BaseItemAdapter
import com.ub.onlinetours.utils.RatingPlacement
import com.ub.onlinetours.utils.setTextWithStars
import com.ub.onlinetours.R
import com.ub.onlinetours.di.services.api.models.response.PopularDestinationItem
import com.ub.onlinetours.ui.searchparams.models.ArrivalHeaderItem
import com.ub.onlinetours.ui.searchparams.models.ArrivalItem
import com.ub.onlinetours.ui.searchparams.models.HistoryItem
import com.ub.onlinetours.ui.searchparams.models.IArrivalItem

class ArrivalAdapter : BaseItemAdapter<RecyclerView.ViewHolder>()
{
    /**
     * Read by history rows at bind time: only "include" shows the departure name and its image,
     * while null or any other value hides both.
     */
    var visaFilter: String? = null

    override fun getItemViewType(position: Int) : Int
    {
        // Every item must implement IArrivalItem; any other item throws ClassCastException here.
        return (getItem(position) as IArrivalItem).type
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int)
    {
        val tabItem = getItem(position) as IArrivalItem
        if(holder is HeaderViewHolder)
        {
            tabItem as ArrivalHeaderItem
            holder.titleView.setText(tabItem.titleStrRes)
        }
        else if(holder is PopularDirectionViewHolder)
        {
            tabItem as PopularDestinationItem
            val name = tabItem.name
            holder.nameView.setText(name)
            holder.subtitleView.setText(tabItem.visaTitle)

            // Only a value of true shows each icon; anything else collapses it with GONE so it
            // takes no space.
            holder.closedIcon.visibility = if(tabItem.closed == true) View.VISIBLE else View.GONE
            holder.quarantineIcon.visibility = if(tabItem.quarantine == true) View.VISIBLE else View.GONE
        }
        else if(holder is ArrivalViewHolder)
        {
            tabItem as ArrivalItem

            // Country entries show their visa title as the subtitle; every other type shows its
            // own subtitle text.
            if(tabItem.type == "Country")
                holder.binding.tvArrivalSubtitle.setText(tabItem.visaTitle)
            else
                holder.binding.tvArrivalSubtitle.setText(tabItem.subtitle)

            val titleWithStar = tabItem.title

            holder.binding.tvArrivalTitle.setTextWithStars(titleWithStar, tabItem.rating, RatingPlacement.END)
        }
        else if(holder is HistoryViewHolder)
        {
            tabItem as HistoryItem
            if(holder.adapter.visaFilter == "include")
            {
                holder.departureNameView.visibility = View.VISIBLE
                holder.imageView.visibility = View.VISIBLE
                holder.departureNameView.text = tabItem.departure
            }
            else
            {
                holder.departureNameView.visibility = View.GONE
                holder.imageView.visibility = View.GONE
            }
            holder.subtitleView.text = tabItem.subtitle
            holder.arrivalNameView.text = tabItem.arrival
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType : Int) : RecyclerView.ViewHolder
    {
        when(viewType)
        {
            IArrivalItem.TYPE_HEADER -> return HeaderViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.rv_arrival_header_item, parent, false))
            IArrivalItem.TYPE_POPULAR_DESTINATION -> return PopularDirectionViewHolder(this, LayoutInflater.from(parent.context).inflate(R.layout.rv_arrival_popular_direction_item, parent, false))
            IArrivalItem.TYPE_HISTORY -> return HistoryViewHolder(this, LayoutInflater.from(parent.context).inflate(R.layout.rv_arrival_history_item, parent, false))
        }
        // Any view type other than header, popular destination or history, unknown ones included,
        // falls through to the plain arrival row.
        return ArrivalViewHolder(this, LayoutInflater.from(parent.context).inflate(R.layout.rv_arrival_item, parent, false))
    }


}
