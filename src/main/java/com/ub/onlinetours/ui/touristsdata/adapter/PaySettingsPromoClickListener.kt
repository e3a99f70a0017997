/*
 * Click listener for the promo-code control of the pay-settings row; it forwards the click to the
 * fragment behind the adapter's listener.
 */
package com.ub.onlinetours.ui.touristsdata.adapter

import android.view.View

import com.ub.onlinetours.ui.touristsdata.TouristsDataFragment

class PaySettingsPromoClickListener(
    private val adapter: TouristsDataRvAdapter,
    private val classId: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        // Every classId value, 0 or any other, ends in onClickPromoCode.
        when (classId) {
            0 -> {
                val fragment = (adapter.touristsListener as TouristsDataFragment)
                fragment.onClickPromoCode()
            }

            else -> {
                val fragment = (adapter.touristsListener as TouristsDataFragment)
                fragment.onClickPromoCode()
            }
        }
    }
}
