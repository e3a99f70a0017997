/*
 * Turns eight static TouristPassportFieldsDialog methods into one Function2 class. Each method
 * takes the dialog, a String key and a second value. That value must be an Integer for 0, a
 * Function2 for 1 and a Bundle for every other $tmp.
 */
package com.ub.onlinetours.ui.booking.dialogs.passport;

import android.os.Bundle;

import kotlin.jvm.functions.Function2;

/**
 * Forwards to the TouristPassportFieldsDialog function selected by $tmp.
 */
public final class PassportFunction2 implements Function2 {
  public final int $tmp;

  public PassportFunction2(TouristPassportFieldsDialog target, int $tmp) {
    this.$tmp = $tmp;
    this.receiver = target;
  }

  public final TouristPassportFieldsDialog receiver;

  @Override
  public final Object invoke(Object p0, Object p1) {
    // Only the key is cast before the switch. The second argument is cast inside the chosen case,
    // so it throws ClassCastException only if it doesn't match that case's type, and null passes
    // any of them.
    String key = (String) p0;
    // Cases 0 to 6 are explicit. A $tmp of 7, or any value outside that range, opens the saved
    // tourist through openSavedTouristFromResult.
    switch ($tmp) {case 0: return TouristPassportFieldsDialog.onFieldSlotClicked(receiver, key, (Integer) p1);
case 1: return TouristPassportFieldsDialog.registerDateConsumer(receiver, key, (Function2) p1);
case 2: return TouristPassportFieldsDialog.onSavedTouristSelected(receiver, key, (Bundle) p1);
case 3: return TouristPassportFieldsDialog.onDeleteTouristResult(receiver, key, (Bundle) p1);
case 4: return TouristPassportFieldsDialog.onDatePickedResult(receiver, key, (Bundle) p1);
case 5: return TouristPassportFieldsDialog.onFormattedDateResultAlt(receiver, key, (Bundle) p1);
case 6: return TouristPassportFieldsDialog.onFormattedDateResult(receiver, key, (Bundle) p1);
default: return TouristPassportFieldsDialog.openSavedTouristFromResult(receiver, key, (Bundle) p1);}
  }
}
