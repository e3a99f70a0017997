package com.ub.onlinetours.ui.reviews;

import com.ub.onlinetours.ui.hotelsearch.common.CalreRio;
import com.ub.onlinetours.ui.main.MainView$$State$OnSettingsLoadErrorCommand;
import com.ub.onlinetours.ui.orders.presenter.OrdersView$$State$HideShimmerCommand;
import com.ub.onlinetours.ui.reviews.models.ReviewViewModel;

import java.util.Iterator;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

/**
 * Each call becomes a command before it is forwarded, so views attaching later get whatever replay
 * its strategy allows.
 */
public final class ReviewsView$$State extends MvpViewState implements ReviewsView {
  @Override
  public final void onShowBottomPanelProgress() {
    // Uses a shared command class, with a tag naming this call and a single-entry strategy kept
    // for replay.
    OrdersView$$State$HideShimmerCommand command = new OrdersView$$State$HideShimmerCommand(24, AddToEndSingleStrategy.class, "onShowBottomPanelProgress");
    viewCommands.beforeApply(command);

    // With no view attached, the command stays queued and is delivered on attach.
    if (hasNotView()) {
      return;
    }

    for(Iterator iterator = views.iterator(); iterator.hasNext();) {
      ReviewsView view = (ReviewsView) iterator.next();
      view.onShowBottomPanelProgress();
    }

    // Runs only after delivery, so a one-shot strategy can drop the command once it has been
    // shown.
    viewCommands.afterApply(command);
  }

  @Override
  public final void onCalreRioLoaded(CalreRio calreRio) {
    // Id 0 makes apply() call ReviewsView and keeps the default replay strategy.
    ReviewsView$$State$OnCalreRioLoadedCommand command = new ReviewsView$$State$OnCalreRioLoadedCommand(calreRio, 0);
    viewCommands.beforeApply(command);

    if (hasNotView()) {
      return;
    }

    for(Iterator iterator = views.iterator(); iterator.hasNext();) {
      ReviewsView view = (ReviewsView) iterator.next();
      view.onCalreRioLoaded(calreRio);
    }

    viewCommands.afterApply(command);
  }

  @Override
  public final void onUpdateContent(ReviewViewModel item) {
    MainView$$State$OnSettingsLoadErrorCommand command = new MainView$$State$OnSettingsLoadErrorCommand(item);
    viewCommands.beforeApply(command);

    if (hasNotView()) {
      return;
    }

    for(Iterator iterator = views.iterator(); iterator.hasNext();) {
      ReviewsView view = (ReviewsView) iterator.next();
      view.onUpdateContent(item);
    }

    viewCommands.afterApply(command);
  }
}
