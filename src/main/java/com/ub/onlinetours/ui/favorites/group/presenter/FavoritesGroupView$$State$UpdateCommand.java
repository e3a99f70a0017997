/*
 * Moxy update command shared by both favorites view states. It carries the model and a class id
 * that picks which view type to cast to when the command is applied.
 */
package com.ub.onlinetours.ui.favorites.group.presenter;

import com.ub.onlinetours.ui.favorites.details.presenter.FavoriteDetailsView;

import favorites.FavoritesViewModel;

import moxy.MvpView;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public final class FavoritesGroupView$$State$UpdateCommand extends ViewCommand
{
  // 0 applies to FavoritesGroupView, any other value to FavoriteDetailsView
  public final int classId;
  public final FavoritesViewModel model;

  public FavoritesGroupView$$State$UpdateCommand(FavoritesViewModel favoritesViewModel, int classId)
  {
    // Always tagged update and one-execution, whichever state builds it.
    super("update", OneExecutionStateStrategy.class);
    this.classId = classId;
    this.model = favoritesViewModel;
  }

  public final void apply(MvpView view)
  {
    // FavoritesGroupView$$State passes 0 and FavoriteDetailsView$$State passes 1, so each cast
    // matches the views held by its state.
    switch(this.classId) {
		case 0:
    ((FavoritesGroupView)view).update(this.model);
			break;
		default:
    ((FavoriteDetailsView)view).update(this.model);
			break;
	}
  }
}
