/*
 * Mirrors the gallery state for CalreRioView: each method packs its arguments into a tagged
 * command, and run queues it and then delivers it to every attached view. Only setShimmer and
 * updateReview use AddToEndSingleStrategy and are kept for views that attach later. The loaded
 * offer, both progress-dialog calls, bottom-panel progress and the favorites counter are
 * OneExecutionStateStrategy commands, so once delivered they are not repeated for a view that
 * attaches afterwards.
 */
package com.ub.onlinetours.ui.reviews.interfaces;

import com.ub.onlinetours.ui.hotelsearch.common.CalreRio;
import com.ub.onlinetours.ui.reviews.models.ReviewModel;
import app.mvp.commands3.CalreRioView;
import com.ub.onlinetours.ui.hotelsearch.ViewCallCommand;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;
import moxy.viewstate.strategy.StateStrategy;

/**
 * Moxy view state of the review sheet (CalreRioView): each call is queued as a command under its strategy, then
 * forwarded to the attached views.
 */
public final class ReviewOverviewView$$State extends MvpViewState<CalreRioView> implements CalreRioView {

  /**
   * The queue sees the command before the hasNotView check, so calls made while detached wait for
   * the next attach instead of being lost.
   */
  private void run(String tag, Class<? extends StateStrategy> strategy, ViewCallCommand.Call<CalreRioView> call) {
    ViewCallCommand<CalreRioView> command = new ViewCallCommand<>(tag, strategy, call);
    this.viewCommands.beforeApply(command);
    // With no view attached, the queued command waits for the next attach.
    if (this.hasNotView()) {
      return;
    }
    for (CalreRioView view : this.views) {
      command.apply(view);
    }
    this.viewCommands.afterApply(command);
  }

  @Override
  public void onShowProgressDialog() {
    run("onShowProgressDialog", OneExecutionStateStrategy.class, CalreRioView::onShowProgressDialog);
  }

  @Override
  public void onHideProgressDialog() {
    run("onHideProgressDialog", OneExecutionStateStrategy.class, CalreRioView::onHideProgressDialog);
  }

  @Override
  public void onShowBottomPanelProgress() {
    // Unlike in the gallery state, bottom-panel progress here is one-shot, so a view that attaches
    // after it ran does not get it.
    run("onShowBottomPanelProgress", OneExecutionStateStrategy.class, CalreRioView::onShowBottomPanelProgress);
  }

  @Override
  public void onCalreRioLoaded(CalreRio calreRio) {
    run("onCalreRioLoaded", OneExecutionStateStrategy.class, view -> view.onCalreRioLoaded(calreRio));
  }

  @Override
  public void setShimmer(boolean z) {
    run("setShimmer", AddToEndSingleStrategy.class, view -> view.setShimmer(z));
  }

  @Override
  public void updateFavoritesCounter(int i) {
    run("updateFavoritesCounter", OneExecutionStateStrategy.class, view -> view.updateFavoritesCounter(i));
  }

  @Override
  public void updateReview(ReviewModel reviewModel) {
    run("updateReview", AddToEndSingleStrategy.class, view -> view.updateReview(reviewModel));
  }

}
