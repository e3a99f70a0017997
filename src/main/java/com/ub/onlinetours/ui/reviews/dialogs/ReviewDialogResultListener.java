/*
 * Bridges two result channels into AddReviewBottomDialog. Fragment results go to the captcha
 * handler, and activity results go to the image-picker handler.
 */
package com.ub.onlinetours.ui.reviews.dialogs;

import android.os.Bundle;

import androidx.activity.result.ActivityResult;
import androidx.fragment.app.FragmentResultListener;

import result.ResultCallback;

public final class ReviewDialogResultListener implements FragmentResultListener, ResultCallback {
    public final AddReviewBottomDialog dialog;

    public ReviewDialogResultListener(AddReviewBottomDialog addReviewDialog) {
        this.dialog = addReviewDialog;
    }

    @Override // androidx.fragment.app.FragmentResultListener
    public final void c(Bundle bundle, String p1) {
        AddReviewBottomDialog.onCaptchaResult(this.dialog, p1, bundle);
    }

    @Override // result.ResultCallback
    public final void onResult(Object obj) {
        // Casts to ActivityResult, so any other type throws ClassCastException.
        AddReviewBottomDialog.onPickImagesResult(this.dialog, (ActivityResult) obj);
    }
}
