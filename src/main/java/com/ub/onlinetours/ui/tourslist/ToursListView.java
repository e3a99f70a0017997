/*
 * Declares the calls a tours-list presenter makes on its screen: navigation to booking or tourist
 * data, showing the list, progress and error dialogs, subscription success, search restart and the
 * favourites counter.
 */
package com.ub.onlinetours.ui.tourslist;

import moxy.viewstate.strategy.alias.AddToEndSingle;

import org.jetbrains.annotations.NotNull;

import app.account.BaseProgressView;

public interface ToursListView extends BaseProgressView {

    void openBookingScreen(@NotNull TourListCard tour);

    void openTouristDataScreen(@NotNull TourListCard tour);

    /**
     * With Moxy's AddToEndSingle strategy only the latest onShowTours call is kept in the
     * view-state queue and replayed to a reattached view.
     */
    @AddToEndSingle
    void onShowTours(@NotNull ToursListViewModel list);

    @Override
    void onShowProgressDialog();

    @Override
    void onHideProgressDialog();

    void showNetworkErrorDialog();

    void showErrorNotFoundDialog(@NotNull String title, @NotNull String text);

    void setErrorNotification(@NotNull String title, @NotNull String text);

    void successSubscribe(@NotNull String city, @NotNull String minPrice);

    void onRestartSearch();

    void changeFocusToStart();

    void startProgress();

    @Override
    void updateFavoritesCounter(int count);

}
