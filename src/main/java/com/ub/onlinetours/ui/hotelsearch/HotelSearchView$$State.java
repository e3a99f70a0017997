package com.ub.onlinetours.ui.hotelsearch;

import com.ub.onlinetours.ui.hotelmap.HotelMapView$$State$OnOpenHotelOverviewCommand;
import com.ub.onlinetours.ui.hotelmap.HotelMapView$$State$ShowSnackBarNotificationCommand;
import com.ub.onlinetours.ui.hotelmap.HotelMapView$$State$UpdateFavoritesCounterCommand;
import com.ub.onlinetours.ui.hotelsearch.common.HotelSearchItem;
import com.ub.onlinetours.ui.hotelsearch.models.HotelSearchViewModel;
import com.ub.onlinetours.ui.main.MainView$$State$OnSettingsLoadErrorCommand;
import com.ub.onlinetours.ui.main.MainView$$State$OnSettingsLoadedCommand;
import com.ub.onlinetours.ui.orders.presenter.OrdersView$$State$HideShimmerCommand;

import java.util.Iterator;

import kotlin.jvm.functions.Function0;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

/**
 * Moxy view state for HotelSearchView. The command goes to viewCommands before any view is
 * touched, so calls made while detached are replayed on attach. Commands from other screens' state
 * classes are reused with their own indices.
 */
public final class HotelSearchView$$State
extends MvpViewState<HotelSearchView>
implements HotelSearchView {
    @Override
    public final void onListLoad(HotelSearchViewModel hotelSearchViewModel) {
        // A command class named for settings errors carries the list model here. Its own strategy
        // decides whether a reattached view receives the list again.
        MainView$$State$OnSettingsLoadErrorCommand command = new MainView$$State$OnSettingsLoadErrorCommand(hotelSearchViewModel);
        this.viewCommands.beforeApply(command);
        // With no view attached, the queued command waits. afterApply is skipped, so the strategy
        // cannot drop it yet.
        if (this.hasNotView()) {
            return;
        }
        Iterator iterator = this.views.iterator();
        while (iterator.hasNext()) {
            HotelSearchView view = (HotelSearchView)iterator.next();
            view.onListLoad(hotelSearchViewModel);
        }
        this.viewCommands.afterApply(command);
    }

    @Override
    public final void onOpenHotelMap(Integer hotelId, String slug) {
        // hotelId is a nullable Integer and goes to the view together with slug, unchanged.
        MainView$$State$OnSettingsLoadedCommand command = new MainView$$State$OnSettingsLoadedCommand(hotelId, slug);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }
        Iterator iterator = this.views.iterator();
        while (iterator.hasNext()) {
            HotelSearchView view = (HotelSearchView)iterator.next();
            view.onOpenHotelMap(hotelId, slug);
        }
        this.viewCommands.afterApply(command);
    }

    @Override
    public final void onOpenHotelOverview(HotelSearchItem hotelSearchItem) {
        // Index 1 is this screen's slot in the shared overview command.
        HotelMapView$$State$OnOpenHotelOverviewCommand command = new HotelMapView$$State$OnOpenHotelOverviewCommand(hotelSearchItem, 1);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }
        Iterator iterator = this.views.iterator();
        while (iterator.hasNext()) {
            HotelSearchView view = (HotelSearchView)iterator.next();
            view.onOpenHotelOverview(hotelSearchItem);
        }
        this.viewCommands.afterApply(command);
    }

    @Override
    public final void resetListState() {
        // Index 5 follows HotelOverviewView$$State's 1 to 4 in the same command class.
        OrdersView$$State$HideShimmerCommand command = new OrdersView$$State$HideShimmerCommand(5, OneExecutionStateStrategy.class, "resetListState");
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }
        Iterator iterator = this.views.iterator();
        while (iterator.hasNext()) {
            HotelSearchView view = (HotelSearchView)iterator.next();
            view.resetListState();
        }
        this.viewCommands.afterApply(command);
    }

    @Override
    public final void resetNextPageLoading() {
        // Index 6 in the shared run. Keep it distinct from every other method that uses this
        // class.
        OrdersView$$State$HideShimmerCommand command = new OrdersView$$State$HideShimmerCommand(6, OneExecutionStateStrategy.class, "resetNextPageLoading");
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }
        Iterator iterator = this.views.iterator();
        while (iterator.hasNext()) {
            HotelSearchView view = (HotelSearchView)iterator.next();
            view.resetNextPageLoading();
        }
        this.viewCommands.afterApply(command);
    }

    @Override
    public final void showSnackBarNotification(int messageResId, Integer actionResId, Function0 listener) {
        // Index 2 here, while HotelOverviewView$$State uses 1 for the same method.
        HotelMapView$$State$ShowSnackBarNotificationCommand command = new HotelMapView$$State$ShowSnackBarNotificationCommand(messageResId, actionResId, listener, 2);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }
        Iterator iterator = this.views.iterator();
        while (iterator.hasNext()) {
            HotelSearchView view = (HotelSearchView)iterator.next();
            view.showSnackBarNotification(messageResId, actionResId, listener);
        }
        this.viewCommands.afterApply(command);
    }

    @Override
    public final void startProgress() {
        // Index 7 is the last of this screen's shared-command slots.
        OrdersView$$State$HideShimmerCommand command = new OrdersView$$State$HideShimmerCommand(7, OneExecutionStateStrategy.class, "startProgress");
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }
        Iterator iterator = this.views.iterator();
        while (iterator.hasNext()) {
            HotelSearchView view = (HotelSearchView)iterator.next();
            view.startProgress();
        }
        this.viewCommands.afterApply(command);
    }

    @Override
    public final void updateFavoritesCounter(int count) {
        // Index 4 here, while HotelOverviewView$$State uses 3 for the same method.
        HotelMapView$$State$UpdateFavoritesCounterCommand command = new HotelMapView$$State$UpdateFavoritesCounterCommand(count, 4);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }
        Iterator iterator = this.views.iterator();
        while (iterator.hasNext()) {
            HotelSearchView view = (HotelSearchView)iterator.next();
            view.updateFavoritesCounter(count);
        }
        this.viewCommands.afterApply(command);
    }
}
