/*
 * Turns rating picks in AddReviewBottomDialog into presenter updates. Each instance serves one
 * rating, chosen by the id given at construction: 0 is service, 1 is location and any other id is
 * food. onValueSelected passes the chosen value to the matching presenter setter. onCancelled
 * calls ViewUtils.handleCancel with the dialog's context. The SeekBar callbacks do nothing.
 */
package com.ub.onlinetours.ui.reviews.dialogs;

import android.widget.SeekBar;

import androidx.work.t_2;

import com.ub.onlinetours.ui.reviews.presenters.AddReviewPresenter;

import app.tracking.ViewUtils;

import app.widgets.WorkObserver;

public final class ReviewDialogSeekBarListener implements SeekBar.OnSeekBarChangeListener, WorkObserver {
    public final int id;
    public final AddReviewBottomDialog dialog;

    public ReviewDialogSeekBarListener(AddReviewBottomDialog addReviewDialog, int i) {
        this.id = i;
        this.dialog = addReviewDialog;
    }

    // Empty per-rating seek bar callbacks.
    private final void onServiceProgressChanged(SeekBar bar, int i, boolean z) {}

    private final void onLocationProgressChanged(SeekBar bar, int i, boolean z) {}

    private final void onFoodProgressChanged(SeekBar bar, int i, boolean z) {}

    private final void onServiceStartTrackingTouch(SeekBar bar) {}

    private final void onServiceStopTrackingTouch(SeekBar bar) {}

    private final void onLocationStartTrackingTouch(SeekBar bar) {}

    private final void onLocationStopTrackingTouch(SeekBar bar) {}

    private final void onFoodStartTrackingTouch(SeekBar bar) {}

    private final void onFoodStopTrackingTouch(SeekBar bar) {}

    @Override // app.widgets.WorkObserver
    public final void onValueSelected(t_2 value) {
        // Fallback rating for when no value arrives. A null value sends 1, while a value whose a
        // field is 4 sends 4 to the matching setter.
        int i = 1;
        switch (this.id) {
            case 0:
                // The presenter is fetched from the dialog on each selection. The listener never
                // holds it.
                AddReviewPresenter presenter = this.dialog.getPresenter();
                if (value != null) {
                    i = value.a;
                }
                presenter.setServiceRating(i);
                return;
            case 1:
                AddReviewPresenter presenter2 = this.dialog.getPresenter();
                if (value != null) {
                    i = value.a;
                }
                presenter2.setLocationRating(i);
                return;
            default:
                AddReviewPresenter presenter3 = this.dialog.getPresenter();
                if (value != null) {
                    i = value.a;
                }
                presenter3.setFoodRating(i);
                return;
        }
    }

    @Override // android.widget.SeekBar.OnSeekBarChangeListener
    public final void onProgressChanged(SeekBar p0, int i, boolean z) {
        // These switches have no cases, so dragging a seek bar changes nothing. Ratings reach the
        // presenter only through onValueSelected.
        switch (this.id) {
        }
    }

    @Override // app.widgets.WorkObserver
    public final void onCancelled() {
        // All three branches make the same call, so cancelling behaves the same for every rating.
        switch (this.id) {
            case 0:
                ViewUtils.handleCancel(this.dialog.getContext());
                return;
            case 1:
                ViewUtils.handleCancel(this.dialog.getContext());
                return;
            default:
                ViewUtils.handleCancel(this.dialog.getContext());
                return;
        }
    }

    @Override // android.widget.SeekBar.OnSeekBarChangeListener
    public final void onStartTrackingTouch(SeekBar p0) {
        // Empty like onProgressChanged. Touch start and stop have no effect for any id.
        switch (this.id) {
        }
    }

    @Override // android.widget.SeekBar.OnSeekBarChangeListener
    public final void onStopTrackingTouch(SeekBar p0) {
        switch (this.id) {
        }
    }
}
