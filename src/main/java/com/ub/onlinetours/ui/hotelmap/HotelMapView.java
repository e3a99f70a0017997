/*
 * Moxy view contract for the hotel map screen: a presenter calls these methods, and each
 * annotation picks how a call is kept in the view state. Calls using OneExecutionStateStrategy run
 * once and are not replayed when a view reattaches. onMapLoaded is kept as the single latest call
 * and replayed. openProfileScreen is dropped when no view is attached. Progress dialogs and the
 * favorites counter come from BaseProgressView.
 */
package com.ub.onlinetours.ui.hotelmap;

import app.account.BaseProgressView;

import com.ub.onlinetours.ui.hotelmap.models.Hotel;
import com.ub.onlinetours.ui.hotelmap.models.HotelMapViewModel;
import com.ub.onlinetours.ui.hotelsearch.common.HotelSearchItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;
import moxy.viewstate.strategy.SkipStrategy;
import moxy.viewstate.strategy.StateStrategyType;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface HotelMapView extends BaseProgressView {
    @StateStrategyType(OneExecutionStateStrategy.class)
    void onCurrentHotelChanged(@Nullable Hotel hotel, boolean z10);

    @Override
    void onHideProgressDialog();

    /**
     * Only the most recent onMapLoaded stays queued, so a recreated view receives the latest map
     * model rather than every earlier one.
     */
    @StateStrategyType(AddToEndSingleStrategy.class)
    void onMapLoaded(@NotNull HotelMapViewModel hotelMapViewModel, boolean z10);

    @StateStrategyType(OneExecutionStateStrategy.class)
    void onOpenHotelOverview(@Nullable HotelSearchItem hotelSearchItem);

    @Override
    void onShowProgressDialog();

    /**
     * SkipStrategy calls are neither stored nor replayed, so a request made while the view is
     * detached is lost.
     */
    @StateStrategyType(SkipStrategy.class)
    void openProfileScreen();

    @StateStrategyType(OneExecutionStateStrategy.class)
    void setErrorNotification(@NotNull String str, @NotNull String str2);

    @StateStrategyType(OneExecutionStateStrategy.class)
    void showErrorNotFoundDialog(@NotNull String str, @NotNull String str2);

    @StateStrategyType(OneExecutionStateStrategy.class)
    void showNetworkErrorDialog();

    @StateStrategyType(OneExecutionStateStrategy.class)
    void showSnackBarNotification(@Nullable Integer num, @Nullable Integer num2, @Nullable Integer num3, @Nullable Integer num4, @Nullable Integer num5, @NotNull Function0<Unit> function0);

    @StateStrategyType(OneExecutionStateStrategy.class)
    void successSubscribe(@NotNull String str, @NotNull String str2);

    /**
     * A dialog that asks the user to fill in the profile; its button runs toOffersListener.
     */
    @StateStrategyType(OneExecutionStateStrategy.class)
    void showErrorDialog(int title, int subTitle, int subTitleReserve, @NotNull Function0<Unit> toOffersListener);

    @Override
    void updateFavoritesCounter(int i10);
}
