/*
 * Handles clicks on booking screen views by the integer id: 0 creates the customer, 1 toggles the
 * agreement flag, and any other id pops the parent back stack.
 */
package com.ub.onlinetours.ui.booking

import android.view.View

class BookingFragmentClickListener(
    private val fragment: BookingFragment,
    private val classId: Int
) : View.OnClickListener {

    override fun onClick(view: View?) {
         when (classId) {
            0 -> with(BookingFragment) {
                // Focus moves to the button before createCustomer runs, so any field holding focus
                // loses it first.
                fragment.binding.btnTouristsBookUp.requestFocus()
                fragment.presenter.createCustomer()
            }

            1 -> {
                // The flag is flipped before handleAgreementCheckbox is called.
                fragment.isAgreementChecked = !fragment.isAgreementChecked
                fragment.handleAgreementCheckbox()
            }

            else -> with(BookingFragment) {
                fragment.parentFragmentManager.popBackStack()
            }
        }
    }
}
