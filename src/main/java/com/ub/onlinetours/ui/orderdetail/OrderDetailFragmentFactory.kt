/*
 * Builds an OrderDetailsFragment with its arguments bundle. The addFavorite flag is stored under
 * "isArchive" and id is stored under "HOTEL_ENTRY_POINT".
 */
package com.ub.onlinetours.ui.orderdetail

import androidx.core.os.bundleOf

fun newInstance(scrollToPosition: Int, orderId: String?, id: String?, addFavorite: Boolean): OrderDetailsFragment =
    OrderDetailsFragment().apply {
        arguments = bundleOf(
            "order_id" to orderId,
            "scrollToPosition" to scrollToPosition,
            "isArchive" to addFavorite,
            "HOTEL_ENTRY_POINT" to id
        )
    }
