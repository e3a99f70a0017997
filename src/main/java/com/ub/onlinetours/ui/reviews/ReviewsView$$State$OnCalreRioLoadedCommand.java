/*
 * Carries a CalreRio to a view's onCalreRioLoaded. The classId picks both the Moxy strategy, at
 * construction, and the view type that apply casts to.
 */
package com.ub.onlinetours.ui.reviews;

import com.ub.onlinetours.ui.hotelgallery.HotelGalleryView;
import com.ub.onlinetours.ui.hotelsearch.common.CalreRio;

import moxy.MvpView;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;
import moxy.viewstate.strategy.StateStrategy;

public final class ReviewsView$$State$OnCalreRioLoadedCommand extends ViewCommand {
  public final int classId;

  public final CalreRio calreRio;

  public ReviewsView$$State$OnCalreRioLoadedCommand(CalreRio calreRio, int classId) {
    super("onCalreRioLoaded", strategyFor(classId));
    this.classId = classId;

    this.calreRio = calreRio;
  }

  /**
   * classId 1 gets OneExecutionStateStrategy, so it runs once and is not replayed; any other id, 0
   * included, gets AddToEndSingleStrategy.
   */
  private static Class<? extends StateStrategy> strategyFor(int classId) {
    switch(classId) {
      case 1: return OneExecutionStateStrategy.class;
      default: return AddToEndSingleStrategy.class;
    }
  }

  @Override
  public final void apply(MvpView view) {
    // Id 0 casts to ReviewsView and any other id to HotelGalleryView, so the attached view must
    // have the type its id names or the cast throws ClassCastException.
    switch(classId) {
      case 0: ((ReviewsView) view).onCalreRioLoaded(calreRio); break;
      default: ((HotelGalleryView) view).onCalreRioLoaded(calreRio); break;
    }
  }
}
