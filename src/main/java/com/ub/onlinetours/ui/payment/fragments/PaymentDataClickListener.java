/*
 * Routes a click on a payment data screen view to one of two static PaymentDataFragment handlers,
 * chosen by the index fixed at construction.
 */
package com.ub.onlinetours.ui.payment.fragments;

import android.view.View;

public final class PaymentDataClickListener implements View.OnClickListener {
    public final int index;
    public final PaymentDataFragment fragment;

    public PaymentDataClickListener(PaymentDataFragment paymentDataFragment, int i) {
        this.index = i;
        this.fragment = paymentDataFragment;
    }

    @Override
    public final void onClick(View view) {
        int i = this.index;
        PaymentDataFragment paymentDataFragment = this.fragment;
        // Index 0 runs the data check; any other value, for example 1, goes to the back handler.
        switch (i) {
            case 0:
                PaymentDataFragment.onCheckDataClick(paymentDataFragment, view);
                return;
            default:
                PaymentDataFragment.onBackClick(paymentDataFragment, view);
                return;
        }
    }
}
