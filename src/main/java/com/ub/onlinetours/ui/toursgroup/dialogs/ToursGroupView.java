/*
 * Declares the callbacks a tours-group screen implements: the progress-dialog and
 * favourites-counter methods re-declared from BaseProgressView, plus onInfoLoaded, whose hotel
 * overview model may be null.
 */
package com.ub.onlinetours.ui.toursgroup.dialogs;

import com.ub.onlinetours.ui.hoteloverview.HotelOverviewViewModel;

import org.jetbrains.annotations.Nullable;

import app.account.BaseProgressView;

public interface ToursGroupView extends BaseProgressView {
    @Override
    public void updateFavoritesCounter(int count);

    @Override
    void onHideProgressDialog();

    @Override
    void onShowProgressDialog();

    void onInfoLoaded(@Nullable HotelOverviewViewModel item);
}
