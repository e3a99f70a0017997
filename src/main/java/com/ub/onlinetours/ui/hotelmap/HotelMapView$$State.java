package com.ub.onlinetours.ui.hotelmap;

import com.ub.onlinetours.ui.hotelmap.models.Hotel;
import com.ub.onlinetours.ui.hotelmap.models.HotelMapViewModel;
import com.ub.onlinetours.ui.hotelsearch.common.HotelSearchItem;

import java.util.Iterator;

import kotlin.jvm.functions.Function0;

import moxy.viewstate.MvpViewState;

/**
 * Each method records a command in viewCommands and then forwards the call to every attached view.
 * With no view attached, the command is only queued.
 */
public final class HotelMapView$$State extends MvpViewState implements HotelMapView {
  @Override
  public final void onCurrentHotelChanged(Hotel hotel, boolean needClear)
  {
    // The Hotel constructor sets classId 1, so a replay calls onCurrentHotelChanged and the
    // command runs only once.
    HotelMapView$$State$OnMapLoadedCommand command = new HotelMapView$$State$OnMapLoadedCommand(hotel, needClear);
    this.viewCommands.beforeApply(command);
    if (!hasNotView()) {
      for (Iterator iterator = this.views.iterator(); iterator.hasNext(); ) {
        ((HotelMapView)iterator.next()).onCurrentHotelChanged(hotel, needClear);
      }
      // afterApply runs only after delivery, which lets this one-shot command leave the queue.
      this.viewCommands.afterApply(command);
    }
  }

  @Override
  public final void onMapLoaded(HotelMapViewModel mapViewModel, boolean needClear)
  {
    // AddToEndSingleStrategy keeps only the latest onMapLoaded, so a view that attaches later gets
    // the most recent map.
    HotelMapView$$State$OnMapLoadedCommand command = new HotelMapView$$State$OnMapLoadedCommand(mapViewModel, needClear);
    this.viewCommands.beforeApply(command);
    if (!hasNotView()) {
      for (Iterator iterator = this.views.iterator(); iterator.hasNext(); ) {
        ((HotelMapView)iterator.next()).onMapLoaded(mapViewModel, needClear);
      }
      this.viewCommands.afterApply(command);
    }
  }

  @Override
  public final void onOpenHotelOverview(HotelSearchItem hotelSearchItem)
  {
    // classId 0 routes the replay to HotelMapView rather than HotelSearchView.
    HotelMapView$$State$OnOpenHotelOverviewCommand command = new HotelMapView$$State$OnOpenHotelOverviewCommand(hotelSearchItem, 0);
    this.viewCommands.beforeApply(command);
    if (!hasNotView()) {
      for (Iterator iterator = this.views.iterator(); iterator.hasNext(); ) {
        ((HotelMapView)iterator.next()).onOpenHotelOverview(hotelSearchItem);
      }
      this.viewCommands.afterApply(command);
    }
  }

  @Override
  public final void showSnackBarNotification(int title, Integer buttonText, Function0 onClickButton)
  {
    HotelMapView$$State$ShowSnackBarNotificationCommand command = new HotelMapView$$State$ShowSnackBarNotificationCommand(title, buttonText, onClickButton, 0);
    this.viewCommands.beforeApply(command);
    if (!hasNotView()) {
      for (Iterator iterator = this.views.iterator(); iterator.hasNext(); ) {
        ((HotelMapView)iterator.next()).showSnackBarNotification(title, buttonText, onClickButton);
      }
      this.viewCommands.afterApply(command);
    }
  }

  @Override
  public final void updateFavoritesCounter(int count)
  {
    // The argument order is count, then classId. The 0 selects HotelMapView.updateFavoritesCounter
    // and one-shot delivery.
    HotelMapView$$State$UpdateFavoritesCounterCommand command = new HotelMapView$$State$UpdateFavoritesCounterCommand(count, 0);
    this.viewCommands.beforeApply(command);
    if (!hasNotView()) {
      for (Iterator iterator = this.views.iterator(); iterator.hasNext(); ) {
        ((HotelMapView)iterator.next()).updateFavoritesCounter(count);
      }
      this.viewCommands.afterApply(command);
    }
  }
}
