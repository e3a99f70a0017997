/*
 * Adapts a list of banner sections into rows that each show an optional title and a nested list of
 * that section's blocks. Every bind gives the row a fresh inner adapter, handed the same button
 * callback this adapter received, so presses in nested items reach the caller unchanged.
 */
package com.ub.onlinetours.ui.main.tours.sheets.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.ub.onlinetours.R
import com.ub.onlinetours.ui.filters.adapters.TimeRangeAdapter
import com.ub.onlinetours.ui.main.tours.models.BannerInfoElement
import com.ub.onlinetours.ui.main.tours.models.BannerInfoInnerElement

class BannerInfoOuterAdapter(
    val context: Context,
    private val outerData: List<BannerInfoElement>?,
    private val onClickButton: (BannerInfoInnerElement) -> Unit
) :
    RecyclerView.Adapter<BannerInfoOuterAdapter.OuterViewHolder>() {

    override fun getItemCount(): Int {
        // A null list counts as zero rows, so onBindViewHolder never runs for it and its !! holds.
        return outerData?.size ?: 0
    }

    override fun onBindViewHolder(holder: OuterViewHolder, position: Int) {
        val currentItem = outerData!![position]
        val action = onClickButton

        with(holder) {

            if (currentItem.title?.isNotEmpty() == true) {
                title.text = currentItem.title
                title.visibility = View.VISIBLE
            } else {
                title.visibility = View.GONE
            }

            val blocks = currentItem.blocks
            // Only a non-null empty block list hides the inner list; a null one leaves it visible
            // and is passed to the inner adapter as is.
            if (blocks != null && blocks.isEmpty()) {
                innerRecyclerView.visibility = View.GONE
            } else {
                innerRecyclerView.visibility = View.VISIBLE
            }

            innerRecyclerView.layoutManager = LinearLayoutManager(context)
            innerRecyclerView.adapter = TimeRangeAdapter(context,currentItem.blocks, action)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OuterViewHolder {
        val itemView =
            LayoutInflater.from(context).inflate(R.layout.rv_banner_info_outer_item, parent, false)
        return OuterViewHolder(itemView)
    }

    /**
     * Looks its views up once per inflated row so later binds reuse them.
     */
    inner class OuterViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val title: TextView = itemView.findViewById(R.id.title)!!
        val innerRecyclerView: RecyclerView = itemView.findViewById(R.id.inner_block)!!
    }
}
