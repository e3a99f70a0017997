package com.ub.onlinetours.views.recyclerview

// PENDING(P12): import app.ui.decor.StickyHeaderDecoration

import android.content.Context
import android.util.AttributeSet

import androidx.recyclerview.widget.RecyclerView

import app.search.arrival.ArrivalAdapter

class OLTRecyclerView(
    context: Context, attrs: AttributeSet?
) : RecyclerView(context, attrs) {

    /**
     * A decoration is attached only for ArrivalAdapter. Each such call adds a new one, and
     * decorations added before stay attached.
     */
    override fun setAdapter(adapter: Adapter<*>?) {
        super.setAdapter(adapter)
        if (getAdapter() is ArrivalAdapter) {
            // PENDING(P12): (getAdapter() as? ArrivalAdapter)?.let { adapter ->
                // PENDING(P12): StickyHeaderDecoration(adapter)
            // PENDING(P12): }?.let { decoration ->
                // PENDING(P12): addItemDecoration(decoration)
            // PENDING(P12): }
        }
    }

}
