/*
 * Lets one listener class serve three click targets. $tmp is final, so each instance keeps calling
 * the same handler.
 */
package com.ub.onlinetours.ui.booking;

import android.view.View;

/**
 * Forwards a click to the TouristsDetailsFragment handler selected by $tmp.
 */
public final class BookingClickListener implements View.OnClickListener {
  public final int $tmp;

  public BookingClickListener(TouristsDetailsFragment target, int $tmp) {
    this.$tmp = $tmp;
    this.receiver = target;
  }

  public final TouristsDetailsFragment receiver;

  @Override
  public final void onClick(android.view.View p0) {
    // Only 0 and 1 have their own cases. Any other $tmp, such as 2 or -1, ends at
    // access$onBackButtonClick.
    switch ($tmp) {case 0: TouristsDetailsFragment.access$onAgreementBlockClick(receiver,p0);
break;
case 1: TouristsDetailsFragment.access$onCreateCustomerClick(receiver,p0);
break;
default: TouristsDetailsFragment.access$onBackButtonClick(receiver,p0);
break;}
  }
}
