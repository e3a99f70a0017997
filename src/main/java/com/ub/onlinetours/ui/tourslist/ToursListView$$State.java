/*
 * Forwards every ToursListView call through one run helper, which wraps it as a ViewCallCommand
 * carrying its tag and strategy, queues it in viewCommands and applies it to the attached views.
 * Navigation, dialog, progress, error and subscribe calls use OneExecutionStateStrategy; the tours
 * list and the favorites counter use AddToEndSingleStrategy, so a newly attached view is rebuilt
 * from their latest values.
 */
package com.ub.onlinetours.ui.tourslist;

import com.ub.onlinetours.ui.hotelsearch.ViewCallCommand;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;
import moxy.viewstate.strategy.StateStrategy;

/**
 * Moxy view state for ToursListView. The command goes to viewCommands before any view is touched,
 * so calls made while detached are replayed on attach as each method's strategy says: the latest
 * list only (onShowTours), every other call at most once.
 */
public final class ToursListView$$State extends MvpViewState<ToursListView> implements ToursListView {

    /**
     * Each tag is its method's name, which is how AddToEndSingleStrategy finds and drops earlier
     * commands of the same method.
     */
    private void run(String tag, Class<? extends StateStrategy> strategy, ViewCallCommand.Call<ToursListView> call) {
        ViewCallCommand<ToursListView> command = new ViewCallCommand<>(tag, strategy, call);
        this.viewCommands.beforeApply(command);
        // With no view attached, the queued command waits for the next attach.
        if (this.hasNotView()) {
            return;
        }
        // Every attached view gets the same command object, and afterApply runs once after all of
        // them, so a one-time command leaves the queue only after each view has seen it.
        for (ToursListView view : this.views) {
            command.apply(view);
        }
        this.viewCommands.afterApply(command);
    }

    @Override
    public void openBookingScreen(TourListCard tour) {
        // Two calls made while detached both stay queued and are replayed once each, in call
        // order.
        run("openBookingScreen", OneExecutionStateStrategy.class, view -> view.openBookingScreen(tour));
    }

    @Override
    public void openTouristDataScreen(TourListCard tour) {
        run("openTouristDataScreen", OneExecutionStateStrategy.class, view -> view.openTouristDataScreen(tour));
    }

    @Override
    public void onShowTours(ToursListViewModel list) {
        // Lists A then B sent while detached leave only B queued, so the view shows B on attach,
        // and B is sent again on each later attach.
        run("onShowTours", AddToEndSingleStrategy.class, view -> view.onShowTours(list));
    }

    @Override
    public void onShowProgressDialog() {
        // Show and hide are separate one-time commands, so a show followed by a hide while
        // detached replays both, in that order.
        run("onShowProgressDialog", OneExecutionStateStrategy.class, ToursListView::onShowProgressDialog);
    }

    @Override
    public void onHideProgressDialog() {
        run("onHideProgressDialog", OneExecutionStateStrategy.class, ToursListView::onHideProgressDialog);
    }

    @Override
    public void showNetworkErrorDialog() {
        run("showNetworkErrorDialog", OneExecutionStateStrategy.class, ToursListView::showNetworkErrorDialog);
    }

    @Override
    public void showErrorNotFoundDialog(String title, String text) {
        run("showErrorNotFoundDialog", OneExecutionStateStrategy.class, view -> view.showErrorNotFoundDialog(title, text));
    }

    @Override
    public void setErrorNotification(String title, String text) {
        run("setErrorNotification", OneExecutionStateStrategy.class, view -> view.setErrorNotification(title, text));
    }

    @Override
    public void successSubscribe(String city, String minPrice) {
        // The lambda captures city and minPrice at call time, so a replay delivers the same
        // values.
        run("successSubscribe", OneExecutionStateStrategy.class, view -> view.successSubscribe(city, minPrice));
    }

    @Override
    public void onRestartSearch() {
        run("onRestartSearch", OneExecutionStateStrategy.class, ToursListView::onRestartSearch);
    }

    @Override
    public void changeFocusToStart() {
        run("changeFocusToStart", OneExecutionStateStrategy.class, ToursListView::changeFocusToStart);
    }

    @Override
    public void startProgress() {
        run("startProgress", OneExecutionStateStrategy.class, ToursListView::startProgress);
    }

    @Override
    public void updateFavoritesCounter(int count) {
        // Like onShowTours, only the latest count is kept and it is resent on every attach: counts
        // 3 then 5 leave 5.
        run("updateFavoritesCounter", AddToEndSingleStrategy.class, view -> view.updateFavoritesCounter(count));
    }
}
