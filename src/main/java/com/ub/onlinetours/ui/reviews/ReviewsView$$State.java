/*
 * Implements ReviewsView by turning each call into a ViewCallCommand that holds a tag, a strategy
 * and a lambda making the same call on a view. The run helper pushes each command through Moxy's
 * queue and then to the views.
 */
package com.ub.onlinetours.ui.reviews;

import com.ub.onlinetours.ui.hotelsearch.common.CalreRio;
import com.ub.onlinetours.ui.reviews.models.ReviewViewModel;
import com.ub.onlinetours.ui.hotelsearch.ViewCallCommand;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;
import moxy.viewstate.strategy.StateStrategy;

/**
 * Moxy view state for ReviewsView: each call is queued as a command under its strategy, then forwarded to the
 * attached views; views that attach later get what the strategy replays.
 */
public final class ReviewsView$$State extends MvpViewState<ReviewsView> implements ReviewsView {

  /**
   * beforeApply lets the strategy place the command in the queue before any view sees it, and
   * afterApply, after delivery, lets the strategy drop commands that must not be replayed.
   */
  private void run(String tag, Class<? extends StateStrategy> strategy, ViewCallCommand.Call<ReviewsView> call) {
    ViewCallCommand<ReviewsView> command = new ViewCallCommand<>(tag, strategy, call);
    this.viewCommands.beforeApply(command);
    // With no view attached, the queued command waits for the next attach.
    if (this.hasNotView()) {
      return;
    }
    for (ReviewsView view : this.views) {
      command.apply(view);
    }
    this.viewCommands.afterApply(command);
  }

  @Override
  public void hideInitialShimmer() {
    // hideInitialShimmer and showInitialShimmer use different tags, so under AddToEndSingle both
    // can stay queued and replay in call order.
    run("hideInitialShimmer", AddToEndSingleStrategy.class, ReviewsView::hideInitialShimmer);
  }

  @Override
  public void showInitialShimmer() {
    run("showInitialShimmer", AddToEndSingleStrategy.class, ReviewsView::showInitialShimmer);
  }

  @Override
  public void onShowBottomPanelProgress() {
    run("onShowBottomPanelProgress", AddToEndSingleStrategy.class, ReviewsView::onShowBottomPanelProgress);
  }

  @Override
  public void onCalreRioLoaded(CalreRio calreRio) {
    // A second onCalreRioLoaded call replaces the first one queued under the same tag, so a view
    // that attaches later gets only the latest CalreRio.
    run("onCalreRioLoaded", AddToEndSingleStrategy.class, view -> view.onCalreRioLoaded(calreRio));
  }

  @Override
  public void update(ReviewViewModel reviewViewModel) {
    run("update", AddToEndSingleStrategy.class, view -> view.update(reviewViewModel));
  }

  @Override
  public void onShowProgressDialog() {
    // Dialog and counter calls run once: they reach the views attached now, or the next view to
    // attach if none is, and are not replayed.
    run("onShowProgressDialog", OneExecutionStateStrategy.class, ReviewsView::onShowProgressDialog);
  }

  @Override
  public void onHideProgressDialog() {
    run("onHideProgressDialog", OneExecutionStateStrategy.class, ReviewsView::onHideProgressDialog);
  }

  @Override
  public void updateFavoritesCounter(int i) {
    run("updateFavoritesCounter", OneExecutionStateStrategy.class, view -> view.updateFavoritesCounter(i));
  }

}
