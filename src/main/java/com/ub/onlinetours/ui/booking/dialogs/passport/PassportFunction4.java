/*
 * Implements ContactSelectionCallback's four-argument invoke. It casts three Strings and a raw
 * List and hands them to one of two TouristPassportFieldsDialog selector methods.
 */
package com.ub.onlinetours.ui.booking.dialogs.passport;

import contacts.ContactSelectionCallback;

import java.util.List;

/**
 * Forwards to the TouristPassportFieldsDialog selector selected by $tmp.
 */
public final class PassportFunction4 implements ContactSelectionCallback {
  public final int $tmp;

  public PassportFunction4(TouristPassportFieldsDialog target, int $tmp) {
    this.$tmp = $tmp;
    this.receiver = target;
  }

  public final TouristPassportFieldsDialog receiver;

  @Override
  public final Object invoke(Object p0, Object p1, Object p2, Object p3) {
    String first = (String) p0;
    String second = (String) p1;
    String third = (String) p2;
    // The raw cast checks only that the object is a List. Its elements are not checked here.
    List options = (List) p3;
    // Only 0 selects openSheetSelectorFromResult. Any other $tmp goes to
    // openSearchSelectorFromResult.
    switch ($tmp) {case 0: return TouristPassportFieldsDialog.openSheetSelectorFromResult(receiver, first, second, third, options);
default: return TouristPassportFieldsDialog.openSearchSelectorFromResult(receiver, first, second, third, options);}
  }
}
