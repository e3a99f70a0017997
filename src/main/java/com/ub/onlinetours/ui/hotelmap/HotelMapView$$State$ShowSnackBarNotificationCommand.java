/*
 * Carries snack bar arguments to one of three view types, picked by classId. The arguments are a
 * title resource, optional button text and a click callback. It runs under
 * OneExecutionStateStrategy, so a view that is detached at the time receives it once.
 */
package com.ub.onlinetours.ui.hotelmap;

import com.ub.onlinetours.ui.hoteloverview.HotelOverviewView;
import com.ub.onlinetours.ui.hotelsearch.HotelSearchView;

import kotlin.jvm.functions.Function0;

import moxy.MvpView;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public final class HotelMapView$$State$ShowSnackBarNotificationCommand extends ViewCommand {
  public final int classId;
  /**
   * Nullable, unlike title. It is passed through unchanged along with onClickButton.
   */
  public final Integer buttonText;
  public final Function0 onClickButton;
  public final int title;

  public HotelMapView$$State$ShowSnackBarNotificationCommand(int title, Integer buttonText, Function0 onClickButton, int classId)
  {
    super("showSnackBarNotification", OneExecutionStateStrategy.class);
    this.classId = classId;
    this.title = title;
    this.buttonText = buttonText;
    this.onClickButton = onClickButton;
  }

  @Override
  public final void apply(MvpView mvpView)
  {
    // 0 targets HotelMapView, 1 targets HotelOverviewView, and any other id targets
    // HotelSearchView. The view passed in must match the id or the cast fails.
    switch (this.classId) {
    default:
      ((HotelSearchView)mvpView).showSnackBarNotification(this.title, this.buttonText, this.onClickButton);
      break;
    case 0:
      ((HotelMapView)mvpView).showSnackBarNotification(this.title, this.buttonText, this.onClickButton);
      break;
    case 1:
      ((HotelOverviewView)mvpView).showSnackBarNotification(this.title, this.buttonText, this.onClickButton);
    }
  }
}
