/*
 * Holds a list of GraphViewItem entries and renders each one with PriceGraphViewHolder from the
 * item_price_graph layout. setLists copies the given items into the adapter's own list and redraws
 * every row. Taps go to the onClickItem callback supplied at construction.
 */
package com.ub.onlinetours.ui.tourslist.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ub.onlinetours.R
import com.ub.onlinetours.ui.tourslist.GraphViewItem

class PriceGraphAdapter(private val onClickItem: (GraphViewItem) -> Unit): RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val priceGraphModel: ArrayList<GraphViewItem> = arrayListOf()

    override fun getItemCount(): Int = priceGraphModel.size


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_price_graph, parent, false)
        return PriceGraphViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = priceGraphModel[position]
        (holder as PriceGraphViewHolder).bind(item, onClickItem)
    }

    fun setLists(getList: List<GraphViewItem>){
        priceGraphModel.clear()
        priceGraphModel.addAll(getList)
        notifyDataSetChanged()
    }
}
