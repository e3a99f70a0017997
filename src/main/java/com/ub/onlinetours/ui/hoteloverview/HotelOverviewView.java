/*
 * Declares the commands the hotel overview presenter sends to its screen, in addition to the
 * progress and favorites counter calls from BaseProgressView. The Moxy strategy annotation on each
 * method decides how the view state treats it. OneExecutionStateStrategy delivers a call once and
 * does not repeat it when a view reattaches, and SkipStrategy delivers it only to an attached view
 * without storing it. Unannotated methods follow the default strategy of the Moxy setup.
 */
package com.ub.onlinetours.ui.hoteloverview;

import app.account.BaseProgressView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import moxy.viewstate.strategy.OneExecutionStateStrategy;
import moxy.viewstate.strategy.SkipStrategy;
import moxy.viewstate.strategy.StateStrategyType;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface HotelOverviewView extends BaseProgressView {
    @StateStrategyType(OneExecutionStateStrategy.class)
    void showNetworkErrorDialog();

    @StateStrategyType(OneExecutionStateStrategy.class)
    void showErrorNotFoundDialog(@NotNull String title, @NotNull String description);

    @StateStrategyType(OneExecutionStateStrategy.class)
    void setErrorNotification(@NotNull String title, @NotNull String message);

    void onInfoLoaded(@Nullable HotelOverviewViewModel model);

    void onCalreRioLoaded(@Nullable HotelOverviewViewModel model);

    void updateFavoriteIcon();

    @StateStrategyType(SkipStrategy.class)
    void openProfileScreen();

    @StateStrategyType(OneExecutionStateStrategy.class)
    void onShowReviews(@NotNull String hotelId, @Nullable Integer adult);

    @StateStrategyType(OneExecutionStateStrategy.class)
    void onShowGallery(int position, @NotNull String galleryItem);

    /**
     * Each nullable Integer lets a caller leave the message, icon or any color unset, while
     * actionCallback must always be given.
     */
    @StateStrategyType(OneExecutionStateStrategy.class)
    void showSnackBarNotification(
        @Nullable Integer message,
        @Nullable Integer icon,
        @Nullable Integer textColor,
        @Nullable Integer backgroundColor,
        @Nullable Integer iconColor,
        @NotNull Function0<Unit> actionCallback
    );

    @StateStrategyType(OneExecutionStateStrategy.class)
    void successSubscribe(@NotNull String title, @NotNull String message);

    @Override
    void onShowProgressDialog();

    @Override
    void updateFavoritesCounter(int count);

    @Override
    void onHideProgressDialog();

    void onShowBottomPanelProgress();
}
