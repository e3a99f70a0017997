package com.ub.onlinetours.ui.orderdetail

import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

/**
 * The order's payment button while its details scroll: it steps aside while the list goes down and
 * comes back when it goes up, and stays while there are changes to accept (keepVisible).
 */
class ScrollListener(
    private val keepVisible: Boolean,
    private val fragment: OrderDetailsFragment,
) : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        if (keepVisible || dy == 0) return
        fragment.binding.paymentButton.isVisible = dy < 0
    }
}
