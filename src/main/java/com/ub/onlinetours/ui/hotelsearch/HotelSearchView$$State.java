/*
 * Every HotelSearchView method here builds a ViewCallCommand from a lambda, tag and strategy and
 * hands it to run, which records it in viewCommands and applies it to each attached view. The list
 * model and the progress show and hide calls are kept for replay, openProfileScreen is never
 * stored, and every other call is one-execution.
 */
package com.ub.onlinetours.ui.hotelsearch;

import com.ub.onlinetours.ui.hotelsearch.common.HotelSearchItem;
import com.ub.onlinetours.ui.hotelsearch.models.HotelSearchViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;
import moxy.viewstate.strategy.SkipStrategy;
import moxy.viewstate.strategy.StateStrategy;

/**
 * Moxy view state for HotelSearchView. The command goes to viewCommands before any view is
 * touched, so calls made while detached are replayed on attach as each method's strategy says
 * (one-execution calls at most once; the list model is kept, the latest one only).
 */
public final class HotelSearchView$$State
extends MvpViewState<HotelSearchView>
implements HotelSearchView {

    /**
     * Queue first, apply to views only when attached, and call afterApply only after every view
     * has run the command, so one-execution commands are dropped from the queue only once
     * delivered.
     */
    private void run(String tag, Class<? extends StateStrategy> strategy, ViewCallCommand.Call<HotelSearchView> call) {
        ViewCallCommand<HotelSearchView> command = new ViewCallCommand<>(tag, strategy, call);
        this.viewCommands.beforeApply(command);
        // With no view attached, the queued command waits for the next attach.
        if (this.hasNotView()) {
            return;
        }
        for (HotelSearchView view : this.views) {
            command.apply(view);
        }
        this.viewCommands.afterApply(command);
    }

    @Override
    public void onListLoad(HotelSearchViewModel model) {
        // Kept after apply, so a view that re-attaches receives the list model again.
        run("onListLoad", AddToEndSingleStrategy.class, view -> view.onListLoad(model));
    }

    @Override
    public void showErrorNotFoundDialog(String title, String description) {
        run("showErrorNotFoundDialog", OneExecutionStateStrategy.class, view -> view.showErrorNotFoundDialog(title, description));
    }

    @Override
    public void showNetworkErrorDialog() {
        run("showNetworkErrorDialog", OneExecutionStateStrategy.class, HotelSearchView::showNetworkErrorDialog);
    }

    @Override
    public void setErrorNotification(String title, String message) {
        run("setErrorNotification", OneExecutionStateStrategy.class, view -> view.setErrorNotification(title, message));
    }

    @Override
    public void updateItem(int index) {
        // The index is captured when called and replayed unchanged, so it refers to the list as it
        // was at that moment.
        run("updateItem", OneExecutionStateStrategy.class, view -> view.updateItem(index));
    }

    @Override
    public void resetNextPageLoading() {
        // Each reset is one-execution: it is delivered once, and stays queued until attach if
        // called while detached.
        run("resetNextPageLoading", OneExecutionStateStrategy.class, HotelSearchView::resetNextPageLoading);
    }

    @Override
    public void resetListState() {
        run("resetListState", OneExecutionStateStrategy.class, HotelSearchView::resetListState);
    }

    @Override
    public void onOpenHotelMap(Integer initialHotelId, String hotelsIds) {
        run("onOpenHotelMap", OneExecutionStateStrategy.class, view -> view.onOpenHotelMap(initialHotelId, hotelsIds));
    }

    @Override
    public void onOpenHotelOverview(HotelSearchItem hotel) {
        run("onOpenHotelOverview", OneExecutionStateStrategy.class, view -> view.onOpenHotelOverview(hotel));
    }

    @Override
    public void startProgress() {
        run("startProgress", OneExecutionStateStrategy.class, HotelSearchView::startProgress);
    }

    @Override
    public void openProfileScreen() {
        // Dropped when no view is attached, since SkipStrategy never queues it.
        run("openProfileScreen", SkipStrategy.class, HotelSearchView::openProfileScreen);
    }

    @Override
    public void showSnackBarNotification(Integer message, Integer icon, Integer textColor, Integer backgroundColor,
            Integer iconColor, Function0<Unit> actionCallback) {
        // Queued until delivered once; actionCallback is captured, so the replay hands the view
        // the same callback.
        run("showSnackBarNotification", OneExecutionStateStrategy.class,
                view -> view.showSnackBarNotification(message, icon, textColor, backgroundColor, iconColor, actionCallback));
    }

    @Override
    public void successSubscribe(String title, String message) {
        run("successSubscribe", OneExecutionStateStrategy.class, view -> view.successSubscribe(title, message));
    }

    @Override
    public void showErrorDialog(int title, int subTitle, int subTitleReserve, Function0<Unit> toOffersListener) {
        // The int arguments are passed through as given, and the listener is captured and reaches
        // the view on delivery.
        run("showErrorDialog", OneExecutionStateStrategy.class,
                view -> view.showErrorDialog(title, subTitle, subTitleReserve, toOffersListener));
    }

    @Override
    public void onShowProgressDialog() {
        // Unlike the one-execution calls here, show and hide stay in the queue after apply, so
        // they replay on every re-attach.
        run("onShowProgressDialog", AddToEndSingleStrategy.class, HotelSearchView::onShowProgressDialog);
    }

    @Override
    public void onHideProgressDialog() {
        run("onHideProgressDialog", AddToEndSingleStrategy.class, HotelSearchView::onHideProgressDialog);
    }

    @Override
    public void updateFavoritesCounter(int count) {
        run("updateFavoritesCounter", OneExecutionStateStrategy.class, view -> view.updateFavoritesCounter(count));
    }
}
