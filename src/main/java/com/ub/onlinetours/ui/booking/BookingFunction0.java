/*
 * Lets one Function0 class stand for three no-argument TouristsDetailsFragment calls. Whatever the
 * chosen call returns is returned unchanged.
 */
package com.ub.onlinetours.ui.booking;

import kotlin.jvm.functions.Function0;

/**
 * Forwards to the TouristsDetailsFragment function selected by $tmp.
 */
public final class BookingFunction0 implements Function0 {
  public final int $tmp;

  public BookingFunction0(TouristsDetailsFragment target, int $tmp) {
    this.$tmp = $tmp;
    this.receiver = target;
  }

  public final TouristsDetailsFragment receiver;

  @Override
  public final Object invoke() {
    // Only 0 and 1 have their own cases. Every other $tmp, including negative values, reaches the
    // default branch.
    switch ($tmp) {case 0: return TouristsDetailsFragment.access$createTouristsDetailsRvAdapter(receiver);
case 1: return TouristsDetailsFragment.access$createPresenter(receiver);
default: return TouristsDetailsFragment.access$onHotelOverviewBackResult(receiver);}
  }
}
