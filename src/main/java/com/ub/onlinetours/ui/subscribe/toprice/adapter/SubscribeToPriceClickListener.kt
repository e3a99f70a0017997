/*
 * Click handler that passes one stored subscription item to a callback when its view is tapped;
 * classId chooses a branch, but each branch makes the same call.
 */
package com.ub.onlinetours.ui.subscribe.toprice.adapter

import android.view.View

class SubscribeToPriceClickListener(
    private val classId: Int,
    private val callback: (SubscribeToPriceItem.Subscribe) -> Unit,
    private val subscribe: SubscribeToPriceItem.Subscribe,
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (classId) {
            0 -> callback(subscribe)

            else -> {
                callback(subscribe)
            }
        }
    }
}
