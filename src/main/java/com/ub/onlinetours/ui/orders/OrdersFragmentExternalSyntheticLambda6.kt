/*
 * Handles fragment results for the orders screen: kind 0 reloads the orders through the presenter,
 * and any other kind shows the post-review snackbar on the fragment's root view. Neither branch
 * reads the request key or the bundle.
 */
package com.ub.onlinetours.ui.orders

import android.content.Context
import android.os.Bundle

import androidx.constraintlayout.widget.ConstraintLayout

import com.ub.onlinetours.utils.showSnackBarAfterSendReview

class OrdersFragmentExternalSyntheticLambda6(
    val fragment: OrdersFragment,
    val kind: Int
) : (String, Bundle) -> Unit {
    override fun invoke(
        requestKey: String,
        bundle: Bundle
    ) {
        when (this.kind) {
            0 -> {
                this.fragment.presenter.loadOrdersData()
            }
            else -> {
                val rootView: ConstraintLayout = this.fragment.binding.root
                // requireContext throws IllegalStateException if the fragment is no longer
                // attached.
                val context: Context = this.fragment.requireContext()
                showSnackBarAfterSendReview(rootView, context)
            }
        }
    }

}
