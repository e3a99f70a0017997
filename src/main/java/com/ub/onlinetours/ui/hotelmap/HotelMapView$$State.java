/*
 * Implements HotelMapView as a Moxy view state. Each interface call is wrapped in a
 * ViewCallCommand with a tag and a strategy, then passed to run, which records it in viewCommands
 * and applies it to every attached view. The strategy decides what survives while no view is
 * attached. AddToEndSingleStrategy keeps the latest command per tag, OneExecutionStateStrategy
 * delivers a pending command once, and SkipStrategy drops the call.
 */
package com.ub.onlinetours.ui.hotelmap;

import com.ub.onlinetours.ui.hotelmap.models.Hotel;
import com.ub.onlinetours.ui.hotelmap.models.HotelMapViewModel;
import com.ub.onlinetours.ui.hotelsearch.ViewCallCommand;
import com.ub.onlinetours.ui.hotelsearch.common.HotelSearchItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;
import moxy.viewstate.strategy.SkipStrategy;
import moxy.viewstate.strategy.StateStrategy;

public final class HotelMapView$$State extends MvpViewState<HotelMapView> implements HotelMapView {

  private void run(String tag, Class<? extends StateStrategy> strategy, ViewCallCommand.Call<HotelMapView> call) {
    ViewCallCommand<HotelMapView> command = new ViewCallCommand<>(tag, strategy, call);
    // The command is queued first, so a call made while detached is kept, as its strategy allows,
    // for the next attach.
    this.viewCommands.beforeApply(command);
    if (this.hasNotView()) {
      return;
    }
    // Every attached view receives the same command instance.
    for (HotelMapView view : this.views) {
      command.apply(view);
    }
    // afterApply runs only after delivery, which lets a one-shot command leave the queue.
    this.viewCommands.afterApply(command);
  }

  @Override
  public void onCurrentHotelChanged(Hotel hotel, boolean isFromList) {
    // One-shot, so a selection made while detached is shown once on attach and is not replayed on
    // later attaches.
    run("onCurrentHotelChanged", OneExecutionStateStrategy.class, view -> view.onCurrentHotelChanged(hotel, isFromList));
  }

  @Override
  public void onMapLoaded(HotelMapViewModel mapViewModel, boolean hasContacts) {
    // Only the latest map model under this tag is kept, so a reattached view redraws the most
    // recent map.
    run("onMapLoaded", AddToEndSingleStrategy.class, view -> view.onMapLoaded(mapViewModel, hasContacts));
  }

  @Override
  public void onOpenHotelOverview(HotelSearchItem hotelSearchItem) {
    run("onOpenHotelOverview", OneExecutionStateStrategy.class, view -> view.onOpenHotelOverview(hotelSearchItem));
  }

  @Override
  public void openProfileScreen() {
    // Under SkipStrategy, this navigation call is lost if no view is attached when it is made.
    run("openProfileScreen", SkipStrategy.class, HotelMapView::openProfileScreen);
  }

  @Override
  public void setErrorNotification(String title, String message) {
    run("setErrorNotification", OneExecutionStateStrategy.class, view -> view.setErrorNotification(title, message));
  }

  @Override
  public void showErrorNotFoundDialog(String title, String description) {
    run("showErrorNotFoundDialog", OneExecutionStateStrategy.class, view -> view.showErrorNotFoundDialog(title, description));
  }

  @Override
  public void showNetworkErrorDialog() {
    run("showNetworkErrorDialog", OneExecutionStateStrategy.class, HotelMapView::showNetworkErrorDialog);
  }

  @Override
  public void showSnackBarNotification(Integer message, Integer icon, Integer textColor, Integer backgroundColor, Integer iconColor, Function0<Unit> actionCallback) {
    run("showSnackBarNotification", OneExecutionStateStrategy.class,
        view -> view.showSnackBarNotification(message, icon, textColor, backgroundColor, iconColor, actionCallback));
  }

  @Override
  public void successSubscribe(String title, String message) {
    run("successSubscribe", OneExecutionStateStrategy.class, view -> view.successSubscribe(title, message));
  }

  @Override
  public void showErrorDialog(int title, int subTitle, int subTitleReserve, Function0<Unit> toOffersListener) {
    run("showErrorDialog", OneExecutionStateStrategy.class, view -> view.showErrorDialog(title, subTitle, subTitleReserve, toOffersListener));
  }

  @Override
  public void onShowProgressDialog() {
    // Show and hide use different tags under AddToEndSingleStrategy, so both can sit in the queue.
    // Each one replaces only its own earlier entry.
    run("onShowProgressDialog", AddToEndSingleStrategy.class, HotelMapView::onShowProgressDialog);
  }

  @Override
  public void onHideProgressDialog() {
    run("onHideProgressDialog", AddToEndSingleStrategy.class, HotelMapView::onHideProgressDialog);
  }

  @Override
  public void updateFavoritesCounter(int count) {
    // The favorites counter is one-shot here, so a count sent while detached is applied once and
    // not kept as state.
    run("updateFavoritesCounter", OneExecutionStateStrategy.class, view -> view.updateFavoritesCounter(count));
  }
}
