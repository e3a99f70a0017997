/*
 * Smooth-scrolls a RecyclerView so the target view aligns to the top, shifted by a fixed offset.
 */
package com.ub.onlinetours.ui.tourslist

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.LinearSmoothScroller

class OffsetSmoothScroller(context: Context, val offset: Int) : LinearSmoothScroller(context) {
    /**
     * -1 is SNAP_TO_START, aligning the target view's top edge with the parent's top.
     */
    override fun getVerticalSnapPreference(): Int = -1

    // Shifts the computed scroll distance by a fixed offset
    override fun calculateDyToMakeVisible(view: View, snapPreference: Int): Int {
        return super.calculateDyToMakeVisible(view, snapPreference) + offset
    }
}
