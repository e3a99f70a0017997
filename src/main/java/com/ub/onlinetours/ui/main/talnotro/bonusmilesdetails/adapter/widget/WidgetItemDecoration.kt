/*
 * Sets a bottom gap under each widget row, with a separate margin for the last row.
 */
package com.ub.onlinetours.ui.main.talnotro.bonusmilesdetails.adapter.widget

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

class WidgetItemDecoration(
    val normalBottomMargin: Int,
    val lastBottomMargin: Int,
) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        // A child with no adapter position is reported as -1. It returns early and leaves outRect
        // unchanged.
        val position = parent.getChildAdapterPosition(view).takeIf { it != -1 } ?: return
        // With 5 items, only position 4 gets lastBottomMargin.
        outRect.bottom = if (position == (parent.adapter?.itemCount ?: 0) - 1) {
            lastBottomMargin
        } else {
            normalBottomMargin
        }
    }
}
