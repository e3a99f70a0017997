/*
 * Binds a mixed list of arrival choices (section headers, popular destinations, history entries
 * and plain arrival rows) into a RecyclerView. getItemViewType reads each item's type,
 * onCreateViewHolder maps that type to a layout and holder, and onBindViewHolder casts the item to
 * the model that matches the holder. Every holder except the header forwards clicks, with the item
 * and its position, to the adapter's listListener. ticketType is adapter-level state that is read
 * while binding history rows.
 */
package com.ub.onlinetours.ui.searchparams.fragments.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ub.onlinetours.R
import com.ub.onlinetours.databinding.RvArrivalHistoryItemBinding
import com.ub.onlinetours.databinding.RvArrivalItemBinding
import com.ub.onlinetours.databinding.RvArrivalPopularDirectionItemBinding
import com.ub.onlinetours.di.services.api.models.response.PopularDestinationItem
import com.ub.onlinetours.ui.searchparams.models.ArrivalHeaderItem
import com.ub.onlinetours.ui.searchparams.models.ArrivalItem
import com.ub.onlinetours.ui.searchparams.models.HistoryItem
import com.ub.onlinetours.ui.searchparams.models.IArrivalItem
import com.ub.onlinetours.utils.RatingPlacement
import com.ub.onlinetours.utils.base.BaseListAdapter
import com.ub.onlinetours.utils.setTextWithStars

class ArrivalRVAdapter : BaseListAdapter() {

    /**
     * Compared with "include" when history rows are bound, so set it before binding; rows that are
     * already bound keep their departure visibility until they are rebound.
     */
    var ticketType: String? = null

    override fun getItemViewType(position: Int): Int {
        // Every item must implement IArrivalItem, and its type picks the holder. An item whose
        // runtime class doesn't match the model expected for that type fails with a
        // ClassCastException in onBindViewHolder.
        return (getItem(position) as IArrivalItem).type
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Each branch below casts data to a non-null model, so list items must not be null.
        val data = getItem(position) as IArrivalItem?
        when (holder) {
            is ArrivalHeaderViewHolder -> {
                data as ArrivalHeaderItem
                // titleStrRes is a string resource id, and setText(Int) resolves it to text.
                holder.tvTitle.setText(data.titleStrRes)
            }
            is PopularDirectionViewHolder -> {
                data as PopularDestinationItem
                holder.tvDestinationName.text = data.name
                holder.tvDestinationSubtitle.apply {
                    text = data.visaTitle
                }
                // closed and quarantine are nullable, so only an explicit true shows an icon; null
                // or false sets GONE, which also clears icons left on recycled rows.
                holder.ivClosedIcon.visibility =
                    if (data.closed == true) View.VISIBLE else View.GONE
                holder.ivQuarantineIcon.visibility = if (data.quarantine == true) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
            }
            is ArrivalViewHolder -> {
                data as ArrivalItem
                // Country rows show the visa title as the subtitle, and any other type shows the
                // item's own subtitle.
                val isCountry = data.type == "Country"
                holder.binding.tvArrivalSubtitle.text = when{
                    isCountry -> data.visaTitle
                    else -> data.subtitle
                }
                // The rating is drawn as stars after the title text.
                holder.binding.tvArrivalTitle.setTextWithStars(data.title, data.rating, RatingPlacement.END)
            }
            is HistoryItemViewHolder -> {
                data as HistoryItem
                // Departure and arrow show only when ticketType is exactly "include"; null or any
                // other value hides both. Both branches set visibility because a recycled holder
                // keeps the previous row's state. While hidden, the departure text is not updated.
                val isShowDeparture = holder.adapter.ticketType == "include"
                val arrowIcon = holder.arrowImage
                val departureView = holder.tvDepartureName
                if (isShowDeparture){
                    departureView.visibility = View.VISIBLE
                    arrowIcon.visibility = View.VISIBLE
                    departureView.text = data.departure
                }else{
                    departureView.visibility = View.GONE
                    arrowIcon.visibility = View.GONE
                }
                holder.tvSubtitle.text = data.subtitle
                holder.tvArrivalName.text = data.arrival

            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            // An unrecognised view type falls through to a plain arrival row. The header holder
            // gets no adapter reference, so header rows take no clicks.
            IArrivalItem.TYPE_HEADER -> ArrivalHeaderViewHolder(inflater.inflate(R.layout.rv_arrival_header_item, parent, false))
            IArrivalItem.TYPE_POPULAR_DESTINATION -> PopularDirectionViewHolder(this, inflater.inflate(R.layout.rv_arrival_popular_direction_item, parent, false))
            IArrivalItem.TYPE_HISTORY -> HistoryItemViewHolder(this, inflater.inflate(R.layout.rv_arrival_history_item, parent, false))
            else -> ArrivalViewHolder(this, inflater.inflate(R.layout.rv_arrival_item, parent, false))
        }
    }

    /**
     * The binding is created lazily on first access in onBindViewHolder and then reused for every
     * later bind of this holder.
     */
    class ArrivalViewHolder(val adapter: ArrivalRVAdapter, view: View) :
        RecyclerView.ViewHolder(view), View.OnClickListener {
        val binding by lazy { RvArrivalItemBinding.bind(itemView) }

        init {
            view.setOnClickListener(this)
        }

        override fun onClick(v: View) {
            // bindingAdapterPosition is NO_POSITION when the holder no longer maps to an item, for
            // example after its removal. In that case the click is dropped instead of indexing a
            // stale position.
            val position = bindingAdapterPosition
            if (position != RecyclerView.NO_POSITION)
                adapter.listListener?.onClick(v, adapter.getItem(position) as IArrivalItem, position)
        }
    }

    class PopularDirectionViewHolder(val adapter: ArrivalRVAdapter, view: View) :
        RecyclerView.ViewHolder(view), View.OnClickListener{
        val binding by lazy { RvArrivalPopularDirectionItemBinding.bind(itemView) }

        /**
         * These initializers read binding during construction, so the lazy binding is resolved as
         * soon as the holder is created.
         */
        val tvDestinationSubtitle = binding.tvPopularDestinationSubtitle
        val tvDestinationName = binding.tvPopularDestinationName
        val ivClosedIcon = binding.ivClosed
        val ivQuarantineIcon = binding.ivQuarantine

        init {
            view.setOnClickListener(this)
        }

        override fun onClick(v: View) {
            val position = bindingAdapterPosition
            if (position != RecyclerView.NO_POSITION)
                adapter.listListener?.onClick(v, adapter.getItem(position) as IArrivalItem, position)
        }

    }

    class ArrivalHeaderViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * The root view of the header layout must be a TextView, or this cast throws when the
         * holder is created.
         */
        val tvTitle = view as TextView
    }

    class HistoryItemViewHolder(val adapter: ArrivalRVAdapter, view: View) :
        RecyclerView.ViewHolder(view), View.OnClickListener {
        val binding by lazy { RvArrivalHistoryItemBinding.bind(itemView) }

        val tvArrivalName = binding.tvHistoryArrivalName
        val tvDepartureName = binding.tvHistoryDepartureName
        val arrowImage = binding.imageView8
        val tvSubtitle = binding.tvPopularDestinationSubtitle

        init {
            val removeButton = binding.removeButton
            // The row and its remove button share one listener, so the listener must use the
            // clicked view v to tell a selection from a removal.
            view.setOnClickListener(this)
            removeButton.setOnClickListener(this)
        }

        override fun onClick(v: View) {
            val position = bindingAdapterPosition
            if (position != RecyclerView.NO_POSITION)
                adapter.listListener?.onClick(v, adapter.getItem(position) as IArrivalItem, position)
        }

    }
}
