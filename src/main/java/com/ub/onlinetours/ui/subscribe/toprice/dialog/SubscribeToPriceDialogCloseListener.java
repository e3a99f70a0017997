/*
 * Forwards a click to the dialog's static onHideKeyboardClick$lambda$0 helper, passing only the
 * clicked view and holding no dialog reference.
 */
package com.ub.onlinetours.ui.subscribe.toprice.dialog;

import android.view.View;

public final class SubscribeToPriceDialogCloseListener implements View.OnClickListener {
    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        SubscribeToPriceDialog.onHideKeyboardClick$lambda$0(view);
    }
}
