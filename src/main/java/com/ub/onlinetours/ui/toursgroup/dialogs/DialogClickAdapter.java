/*
 * Routes a view click to one of two static handlers on a HotelOverviewBottomSheetDialog, chosen by
 * the integer type fixed at construction, so one listener class can serve several buttons.
 */
package com.ub.onlinetours.ui.toursgroup.dialogs;

import android.view.View;

public final class DialogClickAdapter implements View.OnClickListener {
    public final int type;
    public final HotelOverviewBottomSheetDialog dialog;

    public DialogClickAdapter(HotelOverviewBottomSheetDialog hotelOverviewBottomSheetDialog, int i) {
        this.type = i;
        this.dialog = hotelOverviewBottomSheetDialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                HotelOverviewBottomSheetDialog.onCloseClick(this.dialog, view);
                return;
            // Every type other than 0 runs the select handler, not just 1, and so do negative
            // types.
            default:
                HotelOverviewBottomSheetDialog.onSelectClick(this.dialog, view);
                return;
        }
    }
}
