/*
 * Forwards each edit of the card security code field to the fragment's input listener as a
 * non-null string, then clears that field's error state.
 */
package com.ub.onlinetours.ui.payment.fragments

import android.text.Editable
import com.ub.utils.SimpleTextWatcher
import com.ub.onlinetours.utils.setStatusError as setErrorState

class CardCvvTextWatcher(private val fragment: PaymentDataFragment) : SimpleTextWatcher(){
    override fun afterTextChanged(s: Editable?) {
        fragment.paymentDataListener?.cardCVVListener(s?.toString().orEmpty())
        fragment.binding.etCardCvc.setErrorState(false)
    }
}
