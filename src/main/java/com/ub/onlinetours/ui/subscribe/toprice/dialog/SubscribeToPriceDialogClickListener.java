/*
 * Routes clicks from several views of a SubscribeToPriceDialog to seven static handlers on the
 * dialog. One listener class serves all of them, and the index passed at construction picks the
 * handler. Each handler receives the dialog and the clicked view.
 */
package com.ub.onlinetours.ui.subscribe.toprice.dialog;

import android.view.View;

public final class SubscribeToPriceDialogClickListener implements View.OnClickListener {
    public final int index;
    public final SubscribeToPriceDialog dialog;

    public SubscribeToPriceDialogClickListener(SubscribeToPriceDialog subscribeToPriceDialog, int index) {
        this.index = index;
        this.dialog = subscribeToPriceDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Indices 0 through 5 map in order to handlers 3 through 8, so index 2 calls
        // initClickListeners$lambda$5. Any other index, whether 6 and above or negative, falls to
        // initClickListeners$lambda$9.
        switch (this.index) {
            case 0:
                SubscribeToPriceDialog.initClickListeners$lambda$3(this.dialog, view);
                return;
            case 1:
                SubscribeToPriceDialog.initClickListeners$lambda$4(this.dialog, view);
                return;
            case 2:
                SubscribeToPriceDialog.initClickListeners$lambda$5(this.dialog, view);
                return;
            case 3:
                SubscribeToPriceDialog.initClickListeners$lambda$6(this.dialog, view);
                return;
            case 4:
                SubscribeToPriceDialog.initClickListeners$lambda$7(this.dialog, view);
                return;
            case 5:
                SubscribeToPriceDialog.initClickListeners$lambda$8(this.dialog, view);
                return;
            default:
                SubscribeToPriceDialog.initClickListeners$lambda$9(this.dialog, view);
                return;
        }
    }
}
