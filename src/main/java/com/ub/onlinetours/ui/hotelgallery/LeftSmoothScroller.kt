/*
 * Scrolls a RecyclerView horizontally so the target item's start stops leftOffsetPx past the
 * container's start. It moves at a fixed speed per pixel, and its deceleration time is kept
 * between 120 and 600 ms.
 */
package com.ub.onlinetours.ui.hotelgallery

import android.content.Context
import android.util.DisplayMetrics

import androidx.recyclerview.widget.LinearSmoothScroller

class LeftSmoothScroller(context: Context, private val leftOffsetPx: Int) :
    LinearSmoothScroller(context) {

    private val msPerInch = 50f
    private val minDurationMs = 120
    private val maxDurationMs = 600

    /**
     * Durations outside the range are clamped, so 80 ms becomes 120 and 900 ms becomes 600.
     */
    override fun calculateTimeForDeceleration(dx: Int): Int =
        super.calculateTimeForDeceleration(dx).coerceIn(minDurationMs, maxDurationMs)

    /**
     * With SNAP_TO_START the base result is boxStart - viewStart, so shifting boxStart moves the
     * stop point: an offset of 16, a view at 300 and a box at 0 give 16 - 300 = -284.
     */
    override fun calculateDtToFit(
        viewStart: Int,
        viewEnd: Int,
        boxStart: Int,
        boxEnd: Int,
        snapPreference: Int
    ): Int {
        return super.calculateDtToFit(
            viewStart,
            viewEnd,
            boxStart + leftOffsetPx,
            boxEnd,
            snapPreference
        )
    }

    override fun getHorizontalSnapPreference(): Int = SNAP_TO_START
    override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float =
        msPerInch / displayMetrics.densityDpi
}
