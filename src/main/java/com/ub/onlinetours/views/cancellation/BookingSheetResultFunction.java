/*
 * Gives Kotlin code a no-argument callback that returns the result of one of three static methods
 * on the bottom sheet, picked by the action code given at construction.
 */
package com.ub.onlinetours.views.cancellation;

import kotlin.jvm.functions.Function0;

public final class BookingSheetResultFunction implements Function0 {
    public final int action;
    public final CancellationBookingBottomSheet bottomSheet;

    public BookingSheetResultFunction(CancellationBookingBottomSheet cancellationBookingBottomSheet, int i) {
        this.action = i;
        this.bottomSheet = cancellationBookingBottomSheet;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.action;
        CancellationBookingBottomSheet cancellationBookingBottomSheet = this.bottomSheet;
        switch (i) {
            case 0:
                return CancellationBookingBottomSheet.forwardSuccessUpdateState(cancellationBookingBottomSheet);
            case 1:
                return CancellationBookingBottomSheet.createPresenter(cancellationBookingBottomSheet);
            // Every code other than 0 and 1 ends up here and calls
            // forwardNonRefundableUpdateState, so no code is ever rejected.
            default:
                return CancellationBookingBottomSheet.forwardNonRefundableUpdateState(cancellationBookingBottomSheet);
        }
    }
}
