package com.ub.onlinetours.ui.reviews.interfaces;

import com.ub.onlinetours.ui.main.MainView$$State$OnSettingsLoadErrorCommand;
import com.ub.onlinetours.ui.orders.presenter.OrdersView$$State$HideShimmerCommand;
import com.ub.onlinetours.ui.reviews.models.AddReviewModel;

import java.util.Iterator;
import java.util.List;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

/**
 * Each call is wrapped in a command and passed through viewCommands, so its strategy decides what
 * replays for views attached later.
 */
public final class IAddReview$$State extends MvpViewState implements IAddReview {
  @Override
  public final void onShowProgressDialog() {
    // One-shot, so a view that reattaches does not show the progress dialog again.
    OrdersView$$State$HideShimmerCommand command = new OrdersView$$State$HideShimmerCommand(25, OneExecutionStateStrategy.class, "onShowProgressDialog");
    viewCommands.beforeApply(command);

    // With no view attached, the command stays queued until one attaches.
    if (hasNotView()) {
      return;
    }

    for(Iterator iterator = views.iterator(); iterator.hasNext();) {
      IAddReview view = (IAddReview) iterator.next();
      view.onShowProgressDialog();
    }

    viewCommands.afterApply(command);
  }

  @Override
  public final void openGroupTypes(List list) {
    IAddReview$$State$OpenGroupTypesCommand command = new IAddReview$$State$OpenGroupTypesCommand(list);
    viewCommands.beforeApply(command);

    if (hasNotView()) {
      return;
    }

    for(Iterator iterator = views.iterator(); iterator.hasNext();) {
      IAddReview view = (IAddReview) iterator.next();
      view.openGroupTypes(list);
    }

    viewCommands.afterApply(command);
  }

  @Override
  public final void update(List items) {
    // Id 0 routes apply() to IAddReview.update with a one-shot strategy.
    IAddReview$$State$UpdateCommand command = new IAddReview$$State$UpdateCommand(items, 0);
    viewCommands.beforeApply(command);

    if (hasNotView()) {
      return;
    }

    for(Iterator iterator = views.iterator(); iterator.hasNext();) {
      IAddReview view = (IAddReview) iterator.next();
      view.update(items);
    }

    viewCommands.afterApply(command);
  }

  @Override
  public final void updateAddReviewForm(AddReviewModel item) {
    MainView$$State$OnSettingsLoadErrorCommand command = new MainView$$State$OnSettingsLoadErrorCommand(item);
    viewCommands.beforeApply(command);

    if (hasNotView()) {
      return;
    }

    for(Iterator iterator = views.iterator(); iterator.hasNext();) {
      IAddReview view = (IAddReview) iterator.next();
      view.updateAddReviewForm(item);
    }

    viewCommands.afterApply(command);
  }
}
