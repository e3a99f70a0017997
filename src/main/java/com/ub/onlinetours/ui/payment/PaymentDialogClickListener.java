/*
 * Maps a dialog button click to one of two outcomes, chosen by the action code given at
 * construction.
 */
package com.ub.onlinetours.ui.payment;

import android.content.DialogInterface;

public final class PaymentDialogClickListener implements DialogInterface.OnClickListener {
    // Selects which dialog action this listener performs.
    public final int action;

    public PaymentDialogClickListener(int i) {
        this.action = i;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // Action 0 hands the click to PaymentActivity.onCancelDialogClick. Action 1 and every
        // other value, such as 5, just dismiss the dialog.
        switch (this.action) {
            case 0:
                PaymentActivity.onCancelDialogClick(dialogInterface, i);
                return;
            case 1:
                dialogInterface.dismiss();
                return;
            default:
                dialogInterface.dismiss();
                return;
        }
    }
}
