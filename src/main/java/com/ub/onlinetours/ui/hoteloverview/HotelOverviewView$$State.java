/*
 * Every HotelOverviewView method here wraps its call in a lambda and passes it, with its tag and
 * strategy, to run, which queues the command and then applies it to each attached view. Most calls
 * are one-execution, the two loaded-model calls are kept for replay, and openProfileScreen is
 * never stored.
 */
package com.ub.onlinetours.ui.hoteloverview;

import com.ub.onlinetours.ui.hotelsearch.ViewCallCommand;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;
import moxy.viewstate.strategy.SkipStrategy;
import moxy.viewstate.strategy.StateStrategy;

/**
 * Moxy view state for HotelOverviewView. The command goes to viewCommands before any view is
 * touched, so calls made while detached are replayed on attach as each method's strategy says
 * (one-execution calls at most once; the loaded hotel is kept, the latest one only).
 */
public final class HotelOverviewView$$State
extends MvpViewState<HotelOverviewView>
implements HotelOverviewView {

    /**
     * Order matters: beforeApply must record the command before views are touched, and afterApply
     * runs only once all views have had it, letting a one-execution command leave the queue; when
     * detached, afterApply is skipped, so such commands stay queued until attach.
     */
    private void run(String tag, Class<? extends StateStrategy> strategy, ViewCallCommand.Call<HotelOverviewView> call) {
        ViewCallCommand<HotelOverviewView> command = new ViewCallCommand<>(tag, strategy, call);
        this.viewCommands.beforeApply(command);
        // With no view attached, the queued command waits for the next attach.
        if (this.hasNotView()) {
            return;
        }
        // Each attached view receives the same command object, in the order the views set
        // iterates.
        for (HotelOverviewView view : this.views) {
            command.apply(view);
        }
        this.viewCommands.afterApply(command);
    }

    @Override
    public void showNetworkErrorDialog() {
        run("showNetworkErrorDialog", OneExecutionStateStrategy.class, HotelOverviewView::showNetworkErrorDialog);
    }

    @Override
    public void showErrorNotFoundDialog(String title, String description) {
        run("showErrorNotFoundDialog", OneExecutionStateStrategy.class, view -> view.showErrorNotFoundDialog(title, description));
    }

    @Override
    public void setErrorNotification(String title, String message) {
        run("setErrorNotification", OneExecutionStateStrategy.class, view -> view.setErrorNotification(title, message));
    }

    @Override
    public void onInfoLoaded(HotelOverviewViewModel model) {
        run("onInfoLoaded", AddToEndSingleStrategy.class, view -> view.onInfoLoaded(model));
    }

    @Override
    public void onCalreRioLoaded(HotelOverviewViewModel model) {
        // Kept for replay like onInfoLoaded but under its own tag, with the same model type.
        run("onCalreRioLoaded", AddToEndSingleStrategy.class, view -> view.onCalreRioLoaded(model));
    }

    @Override
    public void updateFavoriteIcon() {
        run("updateFavoriteIcon", OneExecutionStateStrategy.class, HotelOverviewView::updateFavoriteIcon);
    }

    @Override
    public void openProfileScreen() {
        // SkipStrategy never stores the command, so a call made while no view is attached is lost
        // rather than replayed.
        run("openProfileScreen", SkipStrategy.class, HotelOverviewView::openProfileScreen);
    }

    @Override
    public void onShowReviews(String hotelId, Integer adult) {
        // hotelId and adult are captured as passed, nulls included, and reach the view unchanged.
        run("onShowReviews", OneExecutionStateStrategy.class, view -> view.onShowReviews(hotelId, adult));
    }

    @Override
    public void onShowGallery(int position, String galleryItem) {
        run("onShowGallery", OneExecutionStateStrategy.class, view -> view.onShowGallery(position, galleryItem));
    }

    @Override
    public void showSnackBarNotification(Integer message, Integer icon, Integer textColor, Integer backgroundColor,
            Integer iconColor, Function0<Unit> actionCallback) {
        // The lambda captures actionCallback, so a replay after attach passes the same callback
        // instance to the new view.
        run("showSnackBarNotification", OneExecutionStateStrategy.class,
                view -> view.showSnackBarNotification(message, icon, textColor, backgroundColor, iconColor, actionCallback));
    }

    @Override
    public void successSubscribe(String title, String message) {
        run("successSubscribe", OneExecutionStateStrategy.class, view -> view.successSubscribe(title, message));
    }

    @Override
    public void onShowProgressDialog() {
        // Show and hide are both one-execution, so a show followed by a hide made while detached
        // are both replayed on attach, in that order.
        run("onShowProgressDialog", OneExecutionStateStrategy.class, HotelOverviewView::onShowProgressDialog);
    }

    @Override
    public void updateFavoritesCounter(int count) {
        run("updateFavoritesCounter", OneExecutionStateStrategy.class, view -> view.updateFavoritesCounter(count));
    }

    @Override
    public void onHideProgressDialog() {
        run("onHideProgressDialog", OneExecutionStateStrategy.class, HotelOverviewView::onHideProgressDialog);
    }

    @Override
    public void onShowBottomPanelProgress() {
        run("onShowBottomPanelProgress", OneExecutionStateStrategy.class, HotelOverviewView::onShowBottomPanelProgress);
    }
}
