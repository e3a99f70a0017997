package com.ub.onlinetours.ui.hotelgallery

import android.content.Context
import androidx.recyclerview.widget.LinearSmoothScroller

/**
 * Keeps the base speed and timing, and only shifts where the target stops: the start edge plus the
 * offset.
 */
class OffsetSmoothScroller(
    context: Context,
    private val offset: Int
) : LinearSmoothScroller(context) {
    override fun calculateDtToFit(
        viewStart: Int,
        viewEnd: Int,
        boxStart: Int,
        boxEnd: Int,
        snapPreference: Int
    ): Int {
        // shifting the box start by the offset, so the view stops that far from the edge
        return super.calculateDtToFit(viewStart, viewEnd, boxStart + offset, boxEnd, snapPreference)
    }

    override fun getVerticalSnapPreference(): Int = SNAP_TO_START
}
