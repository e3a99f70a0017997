/*
 * A one-shot Moxy command that opens a hotel overview on either a HotelMapView or a
 * HotelSearchView. The caller-supplied classId picks the view type.
 */
package com.ub.onlinetours.ui.hotelmap;

import com.ub.onlinetours.ui.hotelsearch.HotelSearchView;
import com.ub.onlinetours.ui.hotelsearch.common.HotelSearchItem;

import moxy.MvpView;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public final class HotelMapView$$State$OnOpenHotelOverviewCommand extends ViewCommand {
  public final int classId;
  public final HotelSearchItem hotelSearchItem;

  public HotelMapView$$State$OnOpenHotelOverviewCommand(HotelSearchItem hotelSearchItem, int classId)
  {
    super("onOpenHotelOverview", OneExecutionStateStrategy.class);
    this.classId = classId;
    this.hotelSearchItem = hotelSearchItem;
  }

  @Override
  public final void apply(MvpView mvpView)
  {
    // classId 0 casts to HotelMapView, and every other value casts to HotelSearchView. The view
    // passed in must match the id, or the cast throws ClassCastException.
    switch (this.classId) {
    default:
      ((HotelSearchView)mvpView).onOpenHotelOverview(this.hotelSearchItem);
      break;
    case 0:
      ((HotelMapView)mvpView).onOpenHotelOverview(this.hotelSearchItem);
    }
  }
}
