/*
 * Wraps six no-argument TouristPassportFieldsDialog accessors in one Function0 class. Each
 * instance calls its accessor again on every invoke instead of keeping the first result.
 */
package com.ub.onlinetours.ui.booking.dialogs.passport;

import kotlin.jvm.functions.Function0;

/**
 * Forwards to the TouristPassportFieldsDialog function selected by $tmp.
 */
public final class PassportFunction0 implements Function0 {
  public final int $tmp;

  public PassportFunction0(TouristPassportFieldsDialog target, int $tmp) {
    this.$tmp = $tmp;
    this.receiver = target;
  }

  public final TouristPassportFieldsDialog receiver;

  @Override
  public final Object invoke() {
    // Cases 0 to 4 are explicit. A $tmp of 5, or any other value, falls to access$touristsCountOf.
    switch ($tmp) {case 0: return TouristPassportFieldsDialog.access$openSavedTouristWithoutAuth(receiver);
case 1: return TouristPassportFieldsDialog.access$orderIdOf(receiver);
case 2: return TouristPassportFieldsDialog.access$startDateOf(receiver);
case 3: return TouristPassportFieldsDialog.access$touristDataOf(receiver);
case 4: return TouristPassportFieldsDialog.access$touristIdOf(receiver);
default: return TouristPassportFieldsDialog.access$touristsCountOf(receiver);}
  }
}
