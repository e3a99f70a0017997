package com.ub.onlinetours.ui.toursgroup.adapters

import com.ub.onlinetours.views.flowlayout.FlowLayout

/**
 * Gives two flow layouts the height of the taller one; types 0 and 1 first post the work
 * to the first layout's message queue.
 */
class FlowLayoutHeightAligner(
    private val first: FlowLayout,
    private val second: FlowLayout,
    private val type: Int
) : Runnable {
    override fun run() {
        when (type) {
            0 -> {
                // The task is re-posted with the layouts swapped, which delays the resize by one
                // more message on this queue. The swap is harmless because both layouts get the
                // same maximum.
                first.post(FlowLayoutHeightAligner(second, first, 3))
            }
            1 -> {
                first.post(FlowLayoutHeightAligner(second, first, 2))
            }
            else -> {
                // For example, heights of 120 and 80 give both layouts 120. Changing layoutParams
                // alone does not re-layout, hence requestLayout.
                val max = maxOf(first.height, second.height)
                first.layoutParams.height = max
                second.layoutParams.height = max
                first.requestLayout()
                second.requestLayout()
            }
        }
    }
}
