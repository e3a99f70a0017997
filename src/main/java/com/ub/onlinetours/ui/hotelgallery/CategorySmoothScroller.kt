package com.ub.onlinetours.ui.hotelgallery

import android.content.Context
import android.util.DisplayMetrics
import androidx.recyclerview.widget.LinearSmoothScroller

// Snaps the target to the start shifted by the offset, with a bounded scroll duration
class CategorySmoothScroller(
    context: Context,
    private val offset: Int
) : LinearSmoothScroller(context) {

    /**
     * Speed per pixel is 50 / densityDpi, e.g. about 0.104 ms per pixel at 480 dpi.
     */
    private val millisPerInch = 50f
    private val minTimeMs = 120
    private val maxTimeMs = 600

    override fun getHorizontalSnapPreference(): Int = SNAP_TO_START

    override fun calculateDtToFit(
        viewStart: Int,
        viewEnd: Int,
        boxStart: Int,
        boxEnd: Int,
        snapPreference: Int
    ): Int = super.calculateDtToFit(
        viewStart, viewEnd, boxStart + offset, boxEnd, snapPreference
    )

    override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float =
        millisPerInch / displayMetrics.densityDpi.toFloat()

    /**
     * The time from super.calculateTimeForScrolling(dx) is clamped to 120..600 ms, so short moves stay visible and long
     * ones stay brief.
     */
    override fun calculateTimeForScrolling(dx: Int): Int =
        super.calculateTimeForScrolling(dx).coerceIn(minTimeMs, maxTimeMs)
}
