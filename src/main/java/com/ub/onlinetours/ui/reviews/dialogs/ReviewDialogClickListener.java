/*
 * Dispatches AddReviewBottomDialog clicks by an id set at construction: 0 is cancel, 1 is group
 * types and 2 is the add button. Any other id, such as 3, goes to the date field handler. Each
 * handler receives the dialog and the clicked view.
 */
package com.ub.onlinetours.ui.reviews.dialogs;

import android.view.View;

public final class ReviewDialogClickListener implements View.OnClickListener {
    public final int id;
    public final AddReviewBottomDialog dialog;

    public ReviewDialogClickListener(AddReviewBottomDialog addReviewDialog, int i) {
        this.id = i;
        this.dialog = addReviewDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // An unknown id never fails. It falls through to the date-field handler.
        switch (this.id) {
            case 0:
                AddReviewBottomDialog.onCancelClick(this.dialog, view);
                return;
            case 1:
                AddReviewBottomDialog.onGroupTypesClick(this.dialog, view);
                return;
            case 2:
                AddReviewBottomDialog.onAddButtonClick(this.dialog, view);
                return;
            default:
                AddReviewBottomDialog.onDateFieldClick(this.dialog, view);
                return;
        }
    }
}
