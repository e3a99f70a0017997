/*
 * Moxy view state for FavoritesGroupView that queues each call as a command, then applies it to
 * every attached view. Model updates use the shared update command with class id 0. Progress and
 * counter calls go through run with a tag and a strategy. When no view is attached, each method
 * stops after queuing, so the strategy decides what a view attaching later is given.
 */
package com.ub.onlinetours.ui.favorites.group.presenter;

import com.ub.onlinetours.ui.hotelsearch.ViewCallCommand;

import favorites.FavoritesViewModel;

import java.util.Iterator;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;
import moxy.viewstate.strategy.StateStrategy;

public final class FavoritesGroupView$$State extends MvpViewState
  implements FavoritesGroupView
{
  public final void update(FavoritesViewModel favoritesViewModel)
  {
    // Class id 0 routes any replay to the FavoritesGroupView cast.
    FavoritesGroupView$$State$UpdateCommand command = new FavoritesGroupView$$State$UpdateCommand(favoritesViewModel, 0);
    this.viewCommands.beforeApply(command);
    // Skipping afterApply leaves the command queued for the next attached view.
    if (hasNotView())
      return;
    Iterator iterator = this.views.iterator();
    while (iterator.hasNext())
    {
      FavoritesGroupView view = (FavoritesGroupView)iterator.next();
      view.update(favoritesViewModel);
    }
    this.viewCommands.afterApply(command);
  }

  public final void updateFavoriteCounter(int favoritesCount)
  {
    // One-execution: a counter update is not replayed after it has been shown.
    ViewCallCommand<FavoritesGroupView> command = new ViewCallCommand<>("updateFavoriteCounter", OneExecutionStateStrategy.class, view -> view.updateFavoriteCounter(favoritesCount));
    this.viewCommands.beforeApply(command);
    if (hasNotView())
      return;
    Iterator iterator = this.views.iterator();
    while (iterator.hasNext())
    {
      FavoritesGroupView view = (FavoritesGroupView)iterator.next();
      view.updateFavoriteCounter(favoritesCount);
    }
    this.viewCommands.afterApply(command);
  }

  /**
   * Queues the command, applies it to each attached view (cast from the raw view set), then lets
   * the strategy settle the queue.
   */
  private void run(String tag, Class<? extends StateStrategy> strategy, ViewCallCommand.Call<FavoritesGroupView> call) {
    ViewCallCommand<FavoritesGroupView> command = new ViewCallCommand<>(tag, strategy, call);
    this.viewCommands.beforeApply(command);
    if (hasNotView())
      return;
    for (Object view : this.views) {
      command.apply((FavoritesGroupView) view);
    }
    this.viewCommands.afterApply(command);
  }

  @Override
  public final void onShowProgressDialog() {
    // Only the latest call per tag stays queued, moved to the end of the queue.
    run("onShowProgressDialog", AddToEndSingleStrategy.class, FavoritesGroupView::onShowProgressDialog);
  }

  @Override
  public final void onHideProgressDialog() {
    run("onHideProgressDialog", AddToEndSingleStrategy.class, FavoritesGroupView::onHideProgressDialog);
  }

  @Override
  public final void updateFavoritesCounter(int count) {
    // Runs once on attached views and is not replayed afterwards.
    run("updateFavoritesCounter", OneExecutionStateStrategy.class, view -> view.updateFavoritesCounter(count));
  }
}
