/*
 * Carries a raw list of group types to IAddReview.openGroupTypes under the one-execution strategy,
 * so the list reaches a view once and is not replayed.
 */
package com.ub.onlinetours.ui.reviews.interfaces;

import java.util.List;

import moxy.MvpView;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public final class IAddReview$$State$OpenGroupTypesCommand extends ViewCommand {
  public final List list;

  public IAddReview$$State$OpenGroupTypesCommand(List list) {
    super("openGroupTypes", OneExecutionStateStrategy.class);
    this.list = list;
  }

  @Override
  public final void apply(MvpView view) {
    ((IAddReview) view).openGroupTypes(list);
  }
}
