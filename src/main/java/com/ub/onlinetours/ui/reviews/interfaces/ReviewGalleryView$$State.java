/*
 * No call on this state reaches a view directly: run wraps it in a tagged ViewCallCommand, lets
 * the command queue record it under its strategy class, then applies it to each attached view.
 * AddToEndSingleStrategy entries (bottom-panel config, bottom-panel progress, model update) stay
 * queued so a view that attaches later is replayed them, while OneExecutionStateStrategy entries
 * (progress dialog show and hide, favorites counter) run a single time.
 */
package com.ub.onlinetours.ui.reviews.interfaces;

import com.ub.onlinetours.ui.hotelsearch.common.CalreRio;
import com.ub.onlinetours.ui.reviews.models.ReviewGalleryViewModel;
import app.mvp.commands3.ReviewGalleryView;
import com.ub.onlinetours.ui.hotelsearch.ViewCallCommand;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;
import moxy.viewstate.strategy.StateStrategy;

/**
 * Moxy view state of the review photo gallery: each call is queued as a command under its strategy, then
 * forwarded to the attached views.
 */
public final class ReviewGalleryView$$State extends MvpViewState<ReviewGalleryView> implements ReviewGalleryView {

  /**
   * beforeApply has to come before the view loop so the command is queued even with no view
   * attached; afterApply then lets the strategy drop one-shot commands once they have run.
   */
  private void run(String tag, Class<? extends StateStrategy> strategy, ViewCallCommand.Call<ReviewGalleryView> call) {
    ViewCallCommand<ReviewGalleryView> command = new ViewCallCommand<>(tag, strategy, call);
    this.viewCommands.beforeApply(command);
    // With no view attached, the queued command waits for the next attach.
    if (this.hasNotView()) {
      return;
    }
    // With two views attached, the same command object is applied to both before afterApply runs
    // once.
    for (ReviewGalleryView view : this.views) {
      command.apply(view);
    }
    this.viewCommands.afterApply(command);
  }

  @Override
  public void configBottomPanel(CalreRio calreRio) {
    run("configBottomPanel", AddToEndSingleStrategy.class, view -> view.configBottomPanel(calreRio));
  }

  @Override
  public void onShowProgressDialog() {
    run("onShowProgressDialog", OneExecutionStateStrategy.class, ReviewGalleryView::onShowProgressDialog);
  }

  @Override
  public void onHideProgressDialog() {
    run("onHideProgressDialog", OneExecutionStateStrategy.class, ReviewGalleryView::onHideProgressDialog);
  }

  @Override
  public void onShowBottomPanelProgress() {
    run("onShowBottomPanelProgress", AddToEndSingleStrategy.class, ReviewGalleryView::onShowBottomPanelProgress);
  }

  @Override
  public void update(ReviewGalleryViewModel reviewGalleryViewModel) {
    run("update", AddToEndSingleStrategy.class, view -> view.update(reviewGalleryViewModel));
  }

  @Override
  public void updateFavoritesCounter(int i) {
    run("updateFavoritesCounter", OneExecutionStateStrategy.class, view -> view.updateFavoritesCounter(i));
  }

}
