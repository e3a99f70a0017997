/*
 * Declares the commands the hotel search presenter sends to its screen: error dialogs and
 * notifications, list loading and paging resets, item updates, navigation to the map, the overview
 * and the profile, and snackbars. It adds these to the progress and favorites counter calls from
 * BaseProgressView. OneExecutionStateStrategy methods are delivered once and are not replayed when
 * the view reattaches, and SkipStrategy runs only on an attached view. Unannotated methods such as
 * onListLoad follow the default Moxy strategy.
 */
package com.ub.onlinetours.ui.hotelsearch;

import com.ub.onlinetours.ui.hotelsearch.common.HotelSearchItem;
import com.ub.onlinetours.ui.hotelsearch.models.HotelSearchViewModel;

import app.account.BaseProgressView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import moxy.viewstate.strategy.OneExecutionStateStrategy;
import moxy.viewstate.strategy.SkipStrategy;
import moxy.viewstate.strategy.StateStrategyType;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface HotelSearchView extends BaseProgressView {

    @StateStrategyType(OneExecutionStateStrategy.class)
    void showErrorNotFoundDialog(@NotNull String title, @NotNull String description);

    @StateStrategyType(OneExecutionStateStrategy.class)
    void showNetworkErrorDialog();

    @StateStrategyType(OneExecutionStateStrategy.class)
    void setErrorNotification(@NotNull String title, @NotNull String message);

    @StateStrategyType(OneExecutionStateStrategy.class)
    void updateItem(int index);

    @StateStrategyType(OneExecutionStateStrategy.class)
    void resetNextPageLoading();

    @StateStrategyType(OneExecutionStateStrategy.class)
    void resetListState();

    /**
     * initialHotelId may be null, and hotelsIds carries all the ids in a single String rather than
     * a collection.
     */
    @StateStrategyType(OneExecutionStateStrategy.class)
    void onOpenHotelMap(@Nullable Integer initialHotelId, @NotNull String hotelsIds);

    @StateStrategyType(OneExecutionStateStrategy.class)
    void onOpenHotelOverview(@Nullable HotelSearchItem hotel);

    @StateStrategyType(OneExecutionStateStrategy.class)
    void startProgress();

    @StateStrategyType(SkipStrategy.class)
    void openProfileScreen();

    @StateStrategyType(OneExecutionStateStrategy.class)
    void showSnackBarNotification(
        @Nullable Integer message,
        @Nullable Integer icon,
        @Nullable Integer textColor,
        @Nullable Integer backgroundColor,
        @Nullable Integer iconColor,
        @NotNull Function0<Unit> actionCallback
    );

    /**
     * This method has no strategy annotation, so the default strategy decides whether a reattached
     * view receives the loaded model again, unlike the one-shot calls around it.
     */
    void onListLoad(@NotNull HotelSearchViewModel model);

    @StateStrategyType(OneExecutionStateStrategy.class)
    void successSubscribe(@NotNull String title, @NotNull String message);

    /**
     * A dialog that asks the user to fill in the profile; its button runs toOffersListener.
     */
    @StateStrategyType(OneExecutionStateStrategy.class)
    void showErrorDialog(int title, int subTitle, int subTitleReserve, @NotNull Function0<Unit> toOffersListener);

    @Override
    void onShowProgressDialog();

    @Override
    void updateFavoritesCounter(int count);

    @Override
    void onHideProgressDialog();

}
