package com.ub.onlinetours.ui.favorites.group.presenter;

import com.ub.onlinetours.ui.hotelmap.HotelMapView$$State$UpdateFavoritesCounterCommand;

import java.util.Iterator;

import moxy.viewstate.MvpViewState;

public final class FavoritesGroupView$$State extends MvpViewState
  implements FavoritesGroupView
{
  public final void update(FavoritesViewModel favoritesViewModel)
  {
    // A classId of 0 makes a replayed command call FavoritesGroupView.update.
    FavoritesGroupView$$State$UpdateCommand command = new FavoritesGroupView$$State$UpdateCommand(favoritesViewModel, 0);
    this.viewCommands.beforeApply(command);
    // If no view is attached, the method returns before afterApply, and the queued command is
    // delivered when a view attaches.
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
    // The shared counter command is built with 2 here, while FavoriteDetailsView$$State passes 1.
    HotelMapView$$State$UpdateFavoritesCounterCommand command = new HotelMapView$$State$UpdateFavoritesCounterCommand(favoritesCount, 2);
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
}
