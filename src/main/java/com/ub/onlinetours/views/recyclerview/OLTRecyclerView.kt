/*
 * A RecyclerView that, when handed an ArrivalAdapter, also adds a StickyHeaderDecoration built
 * from that adapter. Other adapters are set with no extra decoration.
 */
package com.ub.onlinetours.views.recyclerview

import app.ui.decor.StickyHeaderDecoration

import android.content.Context
import android.util.AttributeSet

import androidx.recyclerview.widget.RecyclerView

import app.search.arrival.ArrivalAdapter

class OLTRecyclerView(
    context: Context, attrs: AttributeSet?
) : RecyclerView(context, attrs) {

    override fun setAdapter(adapter: Adapter<*>?) {
        super.setAdapter(adapter)
        // Each call with an ArrivalAdapter adds one more decoration. Decorations from earlier
        // calls are not removed here.
        if (getAdapter() is ArrivalAdapter) {
            (getAdapter() as? ArrivalAdapter)?.let { adapter ->
                StickyHeaderDecoration(adapter)
            }?.let { decoration ->
                addItemDecoration(decoration)
            }
        }
    }

}
