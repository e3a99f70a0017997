package com.ub.onlinetours.ui.hotelgallery;

import com.ub.onlinetours.ui.hotelgallery.models.HotelGalleryViewModel;
import com.ub.onlinetours.ui.hotelsearch.ViewCallCommand;
import com.ub.onlinetours.ui.hotelsearch.common.CalreRio;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;
import moxy.viewstate.strategy.StateStrategy;

/**
 * Moxy view state for HotelGalleryView. The command goes to viewCommands before any view is
 * touched, so calls made while detached are replayed on attach as each method's strategy says.
 */
public final class HotelGalleryView$$State extends MvpViewState<HotelGalleryView> implements HotelGalleryView {

  private void run(String tag, Class<? extends StateStrategy> strategy, ViewCallCommand.Call<HotelGalleryView> call) {
    ViewCallCommand<HotelGalleryView> command = new ViewCallCommand<>(tag, strategy, call);
    this.viewCommands.beforeApply(command);
    // With no view attached, the queued command waits for the next attach.
    if (this.hasNotView()) {
      return;
    }
    for (HotelGalleryView view : this.views) {
      command.apply(view);
    }
    this.viewCommands.afterApply(command);
  }

  @Override
  public void onGalleryLoad(HotelGalleryViewModel model) {
    run("onGalleryLoad", AddToEndSingleStrategy.class, view -> view.onGalleryLoad(model));
  }

  @Override
  public void onShowBottomPanelProgress() {
    // Delivered once and not replayed to views that attach later.
    run("onShowBottomPanelProgress", OneExecutionStateStrategy.class, HotelGalleryView::onShowBottomPanelProgress);
  }

  @Override
  public void onCalreRioLoaded(CalreRio calreRio) {
    run("onCalreRioLoaded", AddToEndSingleStrategy.class, view -> view.onCalreRioLoaded(calreRio));
  }

  @Override
  public void onShowProgressDialog() {
    run("onShowProgressDialog", OneExecutionStateStrategy.class, HotelGalleryView::onShowProgressDialog);
  }

  @Override
  public void onHideProgressDialog() {
    run("onHideProgressDialog", OneExecutionStateStrategy.class, HotelGalleryView::onHideProgressDialog);
  }

  @Override
  public void updateFavoritesCounter(int count) {
    run("updateFavoritesCounter", AddToEndSingleStrategy.class, view -> view.updateFavoritesCounter(count));
  }
}
