/*
 * Routes a click to one of three static forwarding methods on CancellationBookingBottomSheet,
 * chosen by the action code fixed at construction, so one listener class can serve several buttons
 * on the same sheet.
 */
package com.ub.onlinetours.views.cancellation;

import android.view.View;

public final class BookingSheetClickListener implements View.OnClickListener {
    public final int action;
    public final CancellationBookingBottomSheet bottomSheet;

    public BookingSheetClickListener(CancellationBookingBottomSheet cancellationBookingBottomSheet, int i) {
        this.action = i;
        this.bottomSheet = cancellationBookingBottomSheet;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.action;
        CancellationBookingBottomSheet cancellationBookingBottomSheet = this.bottomSheet;
        switch (i) {
            case 0:
                CancellationBookingBottomSheet.forwardShowSocialSheetSuccess(cancellationBookingBottomSheet, view);
                return;
            case 1:
                CancellationBookingBottomSheet.forwardCancelDismiss(cancellationBookingBottomSheet, view);
                return;
            // Any action other than 0 or 1 falls through to here, so an unexpected code calls
            // forwardShowSocialSheet instead of failing.
            default:
                CancellationBookingBottomSheet.forwardShowSocialSheet(cancellationBookingBottomSheet, view);
                return;
        }
    }
}
