/*
 * Click listener that carries a string along with the bottom sheet. On a click it passes both,
 * together with the clicked view, to one of two static methods chosen by the action code.
 */
package com.ub.onlinetours.views.cancellation;

import android.view.View;

public final class BookingSheetTextClickListener implements View.OnClickListener {
    public final int action;
    public final CancellationBookingBottomSheet bottomSheet;
    public final String text;

    public BookingSheetTextClickListener(CancellationBookingBottomSheet cancellationBookingBottomSheet, String str, int i) {
        this.action = i;
        this.bottomSheet = cancellationBookingBottomSheet;
        this.text = str;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.action;
        String str = this.text;
        CancellationBookingBottomSheet cancellationBookingBottomSheet = this.bottomSheet;
        switch (i) {
            case 0:
                CancellationBookingBottomSheet.forwardDefaultConfirm(cancellationBookingBottomSheet, str, view);
                return;
            // Only code 0 selects the confirm path. Every other value, not just 1, calls
            // forwardLoadCancelOrder with the stored text.
            default:
                CancellationBookingBottomSheet.forwardLoadCancelOrder(cancellationBookingBottomSheet, str, view);
                return;
        }
    }
}
