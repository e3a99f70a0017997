/*
 * Serves as a single click listener type for several controls of a SubscribeInfoDialog, with the
 * index given at construction deciding the action. The listener switches the dialog's mode to
 * include, dismisses the dialog, or switches the mode to exclude.
 */
package com.ub.onlinetours.ui.subscribe.toprice.dialog;

import android.view.View;

import dialogs.SubscribeInfoDialogCompanion;

public final class ContactDialogClickListener implements View.OnClickListener {
    public final int index;
    public final SubscribeInfoDialog dialog;

    public ContactDialogClickListener(SubscribeInfoDialog subscribeInfoDialog, int index) {
        this.index = index;
        this.dialog = subscribeInfoDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        SubscribeInfoDialog subscribeInfoDialog = this.dialog;
        // Index 0 selects "include" and 1 dismisses. Any other value, for example 2 or 7, selects
        // "exclude", so an unexpected index quietly becomes exclude.
        switch (this.index) {
            case 0: {
                SubscribeInfoDialogCompanion companion = SubscribeInfoDialog.Companion;
                subscribeInfoDialog.selectMode("include");
                return;
            }
            case 1: {
                SubscribeInfoDialogCompanion companion = SubscribeInfoDialog.Companion;
                subscribeInfoDialog.dismiss();
                return;
            }
            default: {
                SubscribeInfoDialogCompanion companion = SubscribeInfoDialog.Companion;
                subscribeInfoDialog.selectMode("exclude");
                return;
            }
        }
    }
}
