/*
 * Implements ContactActionCallback's three-argument invoke by forwarding to one of two
 * TouristPassportFieldsDialog methods. Both take two Strings and a third value whose type depends
 * on $tmp.
 */
package com.ub.onlinetours.ui.booking.dialogs.passport;

import contacts.ContactActionCallback;

/**
 * Forwards to the TouristPassportFieldsDialog function selected by $tmp.
 */
public final class PassportFunction3 implements ContactActionCallback {
  public final int $tmp;

  public PassportFunction3(TouristPassportFieldsDialog target, int $tmp) {
    this.$tmp = $tmp;
    this.receiver = target;
  }

  public final TouristPassportFieldsDialog receiver;

  @Override
  public final Object invoke(Object p0, Object p1, Object p2) {
    String first = (String) p0;
    String second = (String) p1;
    // A $tmp of 0 needs a Boolean third argument. Any other value needs a String, or the cast
    // throws ClassCastException.
    switch ($tmp) {case 0: return TouristPassportFieldsDialog.onFieldChangedResult(receiver, first, second, (Boolean) p2);
default: return TouristPassportFieldsDialog.openDatePickerFromResult(receiver, first, second, (String) p2);}
  }
}
