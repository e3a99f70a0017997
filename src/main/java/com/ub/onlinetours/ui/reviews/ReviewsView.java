/*
 * Declares the screen contract that a reviews presenter drives. It covers shimmer and progress
 * toggles, a CalreRio callback, full updates from a ReviewViewModel and a favorites counter.
 * Several of these methods override BaseProgressView.
 */
package com.ub.onlinetours.ui.reviews;

import com.ub.onlinetours.ui.hotelsearch.common.CalreRio;
import com.ub.onlinetours.ui.reviews.models.ReviewViewModel;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.account.BaseProgressView;

public interface ReviewsView extends BaseProgressView {
    void hideInitialShimmer();

    @Override // app.account.BaseProgressView
    void onHideProgressDialog();

    void onShowBottomPanelProgress();

    @Override // app.account.BaseProgressView
    void onShowProgressDialog();

    /**
     * The annotation allows a null calreRio.
     */
    void onCalreRioLoaded(@Nullable CalreRio calreRio);

    void showInitialShimmer();

    /**
     * Receives the whole ReviewViewModel at once. The model is marked non-null, unlike the
     * nullable CalreRio callback.
     */
    void update(@NotNull ReviewViewModel reviewViewModel);

    @Override // app.account.BaseProgressView
    void updateFavoritesCounter(int i);
}
