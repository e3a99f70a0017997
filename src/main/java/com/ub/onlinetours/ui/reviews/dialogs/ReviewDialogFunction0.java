/*
 * Supplies AddReviewBottomDialog objects lazily as a Kotlin Function0. Id 0 returns the photo
 * adapter from createPhotoAdapter, and every other id returns the presenter from createPresenter.
 */
package com.ub.onlinetours.ui.reviews.dialogs;

import kotlin.jvm.functions.Function0;

public final class ReviewDialogFunction0 implements Function0 {
    public final int id;
    public final AddReviewBottomDialog dialog;

    public ReviewDialogFunction0(AddReviewBottomDialog addReviewDialog, int i) {
        this.id = i;
        this.dialog = addReviewDialog;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.id;
        AddReviewBottomDialog addReviewDialog = this.dialog;
        // Each invoke calls the create method again. Results are not kept here.
        switch (i) {
            case 0:
                return AddReviewBottomDialog.createPhotoAdapter(addReviewDialog);
            default:
                return AddReviewBottomDialog.createPresenter(addReviewDialog);
        }
    }
}
