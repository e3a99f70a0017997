/*
 * Feeds text from AddReviewBottomDialog fields into its presenter after each edit. Id 0 sends the
 * reviewer name, and any other id sends the review text. Only afterTextChanged does work; the
 * before and on callbacks are empty switches.
 */
package com.ub.onlinetours.ui.reviews.dialogs;

import android.text.Editable;
import android.text.TextWatcher;

import com.ub.onlinetours.ui.reviews.presenters.AddReviewPresenter;

public final class ReviewDialogTextWatcher implements TextWatcher {
    public final int id;
    public final AddReviewBottomDialog dialog;

    public ReviewDialogTextWatcher(AddReviewBottomDialog addReviewDialog, int i) {
        this.id = i;
        this.dialog = addReviewDialog;
    }

    private final void beforeNameChanged(int i, int i1, int i2, CharSequence sequence) {}

    private final void beforeReviewTextChanged(int i, int i1, int i2, CharSequence sequence) {}

    private final void onNameChanged(int i, int i1, int i2, CharSequence sequence) {}

    private final void onReviewTextChanged(int i, int i1, int i2, CharSequence sequence) {}

    @Override // android.text.TextWatcher
    public final void afterTextChanged(Editable editable) {
        switch (this.id) {
            case 0:
                AddReviewPresenter presenter = this.dialog.getPresenter();
                // A null Editable becomes the empty string, so setName always receives a non-null
                // value.
                String obj = editable != null ? editable.toString() : null;
                if (obj == null) {
                    obj = "";
                }
                presenter.setName(obj);
                return;
            default:
                // Converts the whole current text with String.valueOf on every change and passes
                // it to setText.
                this.dialog.getPresenter().setText(String.valueOf(editable));
                return;
        }
    }

    @Override // android.text.TextWatcher
    public final void beforeTextChanged(CharSequence s, int i, int i2, int i3) {
        // This switch has no cases. Nothing happens before or during a change, so presenter state
        // is updated only from afterTextChanged, with the full text.
        switch (this.id) {
        }
    }

    @Override // android.text.TextWatcher
    public final void onTextChanged(CharSequence s, int i, int i2, int i3) {
        switch (this.id) {
        }
    }
}
