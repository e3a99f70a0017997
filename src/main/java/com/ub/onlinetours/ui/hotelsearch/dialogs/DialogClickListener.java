/*
 * Lets one View.OnClickListener class serve two HotelSearchFastFilterDialog buttons. The int given
 * to the constructor is fixed, and on each click it picks which static dialog handler receives the
 * dialog and the clicked view.
 */
package com.ub.onlinetours.ui.hotelsearch.dialogs;

import android.view.View;

// Routes a click to the fast filter dialog handler selected by kind.
public final class DialogClickListener implements View.OnClickListener {
    public final int kind;
    public final HotelSearchFastFilterDialog dialog;

    public DialogClickListener(HotelSearchFastFilterDialog hotelSearchFastFilterDialog, int i) {
        this.kind = i;
        this.dialog = hotelSearchFastFilterDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Only 0 calls onApplyClick. Any other value, such as 1 or -1, goes to onDismissClick.
        switch (this.kind) {
            case 0:
                HotelSearchFastFilterDialog.onApplyClick(this.dialog, view);
                return;
            default:
                HotelSearchFastFilterDialog.onDismissClick(this.dialog, view);
                return;
        }
    }
}
