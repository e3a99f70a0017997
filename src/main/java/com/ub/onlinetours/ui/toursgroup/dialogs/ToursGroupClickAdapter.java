/*
 * Dispatches view clicks to one of three static handlers of a ToursGroupFastFilterDialog; the type
 * given at construction selects close (0), reset (1) or apply (anything else), so a single
 * listener class backs several buttons.
 */
package com.ub.onlinetours.ui.toursgroup.dialogs;

import android.view.View;

public final class ToursGroupClickAdapter implements View.OnClickListener {
    public final int type;
    public final ToursGroupFastFilterDialog dialog;

    public ToursGroupClickAdapter(ToursGroupFastFilterDialog toursGroupFastFilterDialog, int i) {
        this.type = i;
        this.dialog = toursGroupFastFilterDialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                ToursGroupFastFilterDialog.onCloseClick(this.dialog, view);
                return;
            case 1:
                ToursGroupFastFilterDialog.onResetClick(this.dialog, view);
                return;
            // Types above 1 and negative types all fall through to apply.
            default:
                ToursGroupFastFilterDialog.onApplyClick(this.dialog, view);
                return;
        }
    }
}
