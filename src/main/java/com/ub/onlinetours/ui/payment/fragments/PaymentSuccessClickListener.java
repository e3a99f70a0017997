/*
 * Routes a click on a payment success screen view to one of two PaymentSuccessFragment methods,
 * picked by the index set at construction.
 */
package com.ub.onlinetours.ui.payment.fragments;

import android.view.View;

public final class PaymentSuccessClickListener implements View.OnClickListener {
    public final int index;
    public final PaymentSuccessFragment fragment;

    public PaymentSuccessClickListener(PaymentSuccessFragment paymentSuccessFragment, int i) {
        this.index = i;
        this.fragment = paymentSuccessFragment;
    }

    @Override
    public final void onClick(View view) {
        int i = this.index;
        PaymentSuccessFragment paymentSuccessFragment = this.fragment;
        // Index 0 navigates to the main screen; any other index, such as 1, shows a toast.
        switch (i) {
            case 0:
                paymentSuccessFragment.navigateToMain(view);
                return;
            default:
                paymentSuccessFragment.showToast(view);
                return;
        }
    }
}
