/*
 * Scrolls a RecyclerView vertically so the target's top stops topOffsetPx below the container's
 * top. Depending on mode, the offset is applied either to the snap box or to the final distance.
 */
package com.ub.onlinetours.ui.hotelgallery

import android.content.Context
import android.view.View

import androidx.recyclerview.widget.LinearSmoothScroller

/**
 * Mode 0 shifts the start of the snap box by [topOffsetPx];
 * mode 1 adds [topOffsetPx] to the computed vertical scroll distance instead.
 */
class TopSmoothScroller(c: Context, private val topOffsetPx: Int, private val mode: Int) :
    LinearSmoothScroller(c) {

    override fun calculateDtToFit(
        viewStart: Int,
        viewEnd: Int,
        boxStart: Int,
        boxEnd: Int,
        snapPreference: Int
    ): Int {
        // Mode 1 adds its offset later in calculateDyToMakeVisible, and the base version of that
        // method calls this one, so adding the offset here as well would apply it twice.
        if (mode != 0) {
            return super.calculateDtToFit(viewStart, viewEnd, boxStart, boxEnd, snapPreference)
        }
        return super.calculateDtToFit(
            viewStart,
            viewEnd,
            boxStart + topOffsetPx,
            boxEnd,
            snapPreference
        )
    }

    override fun getVerticalSnapPreference(): Int {
        return SNAP_TO_START
    }

    override fun calculateDyToMakeVisible(view: View, snapPreference: Int): Int {
        // In mode 1 a view top at 500, a box top at 0 and an offset of 24 give -500 + 24 = -476.
        // Modes other than 0 and 1 get no offset at all.
        if (mode != 1) {
            return super.calculateDyToMakeVisible(view, snapPreference)
        }
        return super.calculateDyToMakeVisible(view, snapPreference) + topOffsetPx
    }
}
