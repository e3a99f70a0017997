package com.ub.onlinetours.ui.favorites.details.presenter;

import com.ub.onlinetours.ui.favorites.group.presenter.FavoritesGroupView$$State$UpdateCommand;
import com.ub.onlinetours.ui.favorites.group.presenter.FavoritesViewModel;
import com.ub.onlinetours.ui.hotelmap.HotelMapView$$State$UpdateFavoritesCounterCommand;

import java.util.Iterator;

import moxy.viewstate.MvpViewState;

/**
 * Shares its command classes with other screens, and the integer argument chooses which view type
 * they target.
 */
public final class FavoriteDetailsView$$State extends MvpViewState
  implements FavoriteDetailsView
{
  public final void update(FavoritesViewModel favoritesViewModel)
  {
    // Any non-zero classId makes the shared command cast to FavoriteDetailsView, and 1 is used
    // here.
    FavoritesGroupView$$State$UpdateCommand command = new FavoritesGroupView$$State$UpdateCommand(favoritesViewModel, 1);
    this.viewCommands.beforeApply(command);
    // If no view is attached, the command stays queued and afterApply is not reached.
    if (hasNotView())
      return;
    Iterator iterator = this.views.iterator();
    while (iterator.hasNext())
    {
      FavoriteDetailsView view = (FavoriteDetailsView)iterator.next();
      view.update(favoritesViewModel);
    }
    this.viewCommands.afterApply(command);
  }

  public final void updateFavoriteCounter(int favoritesCount)
  {
    // The shared counter command is built with 1 here, while FavoritesGroupView$$State passes 2.
    HotelMapView$$State$UpdateFavoritesCounterCommand command = new HotelMapView$$State$UpdateFavoritesCounterCommand(favoritesCount, 1);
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
}
