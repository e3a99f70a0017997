/*
 * Supplies a value on demand from a HotelOverviewBottomSheetDialog: the stored type decides which
 * static delegate accessor invoke calls, and that accessor's result is returned unchanged.
 */
package com.ub.onlinetours.ui.toursgroup.dialogs;

import kotlin.jvm.functions.Function0;

public final class DialogFunctionAdapter implements Function0 {
    public final int type;
    public final HotelOverviewBottomSheetDialog dialog;

    public DialogFunctionAdapter(HotelOverviewBottomSheetDialog hotelOverviewBottomSheetDialog, int i) {
        this.type = i;
        this.dialog = hotelOverviewBottomSheetDialog;
    }

    @Override
    public final Object invoke() {
        switch (this.type) {
            case 0:
                return HotelOverviewBottomSheetDialog.adapterDelegate(this.dialog);
            // Any type except 0 reaches the provider delegate.
            default:
                return HotelOverviewBottomSheetDialog.providerDelegate(this.dialog);
        }
    }
}
