/*
 * Adapts nine TouristsDetailsFragment result callbacks to one untyped Function2 class. Each
 * callback takes the fragment, a String key and a Bundle, and its return value is passed back
 * unchanged.
 */
package com.ub.onlinetours.ui.booking;

import android.os.Bundle;

import kotlin.jvm.functions.Function2;

/**
 * Forwards a result to the TouristsDetailsFragment callback selected by $tmp.
 */
public final class BookingFunction2 implements Function2 {
  public final int $tmp;

  public BookingFunction2(TouristsDetailsFragment target, int $tmp) {
    this.$tmp = $tmp;
    this.receiver = target;
  }

  public final TouristsDetailsFragment receiver;

  @Override
  public final Object invoke(Object p0, Object p1) {
    // Both casts run before the switch. A wrongly typed argument therefore fails with
    // ClassCastException whatever $tmp is, while null passes both casts and reaches the callback.
    String key = (String) p0;
    Bundle bundle = (Bundle) p1;
    // Cases 0 to 7 are explicit. A $tmp of 8, or any value outside 0 to 7, reaches
    // access$onCloseSavedTouristResult.
    switch ($tmp) {case 0: return TouristsDetailsFragment.access$onSavedTouristSelectedResult(receiver, key, bundle);
case 1: return TouristsDetailsFragment.access$onFieldScreenResult(receiver, key, bundle);
case 2: return TouristsDetailsFragment.access$onTouristErrorDetectedResult(receiver, key, bundle);
case 3: return TouristsDetailsFragment.access$onSaveTouristResult(receiver, key, bundle);
case 4: return TouristsDetailsFragment.access$onCloseTouristScreenResult(receiver, key, bundle);
case 5: return TouristsDetailsFragment.access$onClearTouristDataResult(receiver, key, bundle);
case 6: return TouristsDetailsFragment.access$onChooseFromListResult(receiver, key, bundle);
case 7: return TouristsDetailsFragment.access$onVisitSavedTouristResult(receiver, key, bundle);
default: return TouristsDetailsFragment.access$onCloseSavedTouristResult(receiver, key, bundle);}
  }
}
