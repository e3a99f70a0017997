/*
 * Moxy view state for FavoriteDetailsView that turns each call into a command, hands it to the
 * command queue, then applies it to every attached view. Model updates reuse the shared update
 * command with class id 1. Progress and counter calls go through run with a tag and a strategy.
 * With no view attached, each method returns after queuing, so the strategy decides what a later
 * view receives.
 */
package com.ub.onlinetours.ui.favorites.details.presenter;

import com.ub.onlinetours.ui.favorites.group.presenter.FavoritesGroupView$$State$UpdateCommand;
import favorites.FavoritesViewModel;
import com.ub.onlinetours.ui.hotelsearch.ViewCallCommand;

import java.util.Iterator;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;
import moxy.viewstate.strategy.StateStrategy;

public final class FavoriteDetailsView$$State extends MvpViewState
  implements FavoriteDetailsView
{
  public final void update(FavoritesViewModel favoritesViewModel)
  {
    // Class id 1 sends replays down the FavoriteDetailsView branch. The command is one-execution,
    // so a later view gets it only if it was queued while no view was attached.
    FavoritesGroupView$$State$UpdateCommand command = new FavoritesGroupView$$State$UpdateCommand(favoritesViewModel, 1);
    this.viewCommands.beforeApply(command);
    // Returning here skips afterApply, so the queued command waits for the next attached view.
    if (hasNotView())
      return;
    Iterator iterator = this.views.iterator();
    while (iterator.hasNext())
    {
      FavoriteDetailsView view = (FavoriteDetailsView)iterator.next();
      // The view is called directly, and the command serves only the queue. The effect matches
      // command.apply.
      view.update(favoritesViewModel);
    }
    this.viewCommands.afterApply(command);
  }

  public final void updateFavoriteCounter(int favoritesCount)
  {
    // One-execution: a counter update is not replayed after it has been shown.
    ViewCallCommand<FavoriteDetailsView> command = new ViewCallCommand<>("updateFavoriteCounter", OneExecutionStateStrategy.class, view -> view.updateFavoriteCounter(favoritesCount));
    this.viewCommands.beforeApply(command);
    if (hasNotView())
      return;
    Iterator iterator = this.views.iterator();
    while (iterator.hasNext())
    {
      FavoriteDetailsView view = (FavoriteDetailsView)iterator.next();
      view.updateFavoriteCounter(favoritesCount);
    }
    this.viewCommands.afterApply(command);
  }

  /**
   * Shared path for tagged calls: queue the command, apply it to each attached view (cast from the
   * raw view set), then let the strategy settle the queue.
   */
  private void run(String tag, Class<? extends StateStrategy> strategy, ViewCallCommand.Call<FavoriteDetailsView> call) {
    ViewCallCommand<FavoriteDetailsView> command = new ViewCallCommand<>(tag, strategy, call);
    this.viewCommands.beforeApply(command);
    if (hasNotView())
      return;
    for (Object view : this.views) {
      command.apply((FavoriteDetailsView) view);
    }
    this.viewCommands.afterApply(command);
  }

  @Override
  public final void onShowProgressDialog() {
    // Each tag keeps only its latest call, moved to the end of the queue. On reattach, whichever
    // of show and hide came last runs last.
    run("onShowProgressDialog", AddToEndSingleStrategy.class, FavoriteDetailsView::onShowProgressDialog);
  }

  @Override
  public final void onHideProgressDialog() {
    run("onHideProgressDialog", AddToEndSingleStrategy.class, FavoriteDetailsView::onHideProgressDialog);
  }

  @Override
  public final void updateFavoritesCounter(int count) {
    // The count reaches the attached views once and is dropped from the queue afterwards.
    run("updateFavoritesCounter", OneExecutionStateStrategy.class, view -> view.updateFavoritesCounter(count));
  }
}
