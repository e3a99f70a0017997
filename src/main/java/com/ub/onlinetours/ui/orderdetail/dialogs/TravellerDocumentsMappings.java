/*
 * Builds a lookup table from the ordinal of a traveller document type to a case number from 1 to
 * 4, for use in a switch. Ordinals that are not listed keep 0 and match no case.
 */
package com.ub.onlinetours.ui.orderdetail.dialogs;

import com.ub.onlinetours.ui.orderdetail.model.OrderDetailsTravellerDocumentsType;

/**
 * Enum switch table for {@link OrderDetailsTravellerDocumentsType}.
 */
public abstract class TravellerDocumentsMappings {
  public static final int[] $EnumSwitchMapping$0;

  static {
    int[] documentMapping = new int[OrderDetailsTravellerDocumentsType.values().length];
    try {
      // If RUSSIAN_PASSPORT has ordinal k, slot k gets 1, so a switch on
      // documentMapping[t.ordinal()] takes case 1; NONE maps to case 4.
      documentMapping[OrderDetailsTravellerDocumentsType.RUSSIAN_PASSPORT.ordinal()] = 1;
    } catch (NoSuchFieldError e) {}
    try {
      documentMapping[OrderDetailsTravellerDocumentsType.BIRTH_CERTIFICATE.ordinal()] = 2;
    } catch (NoSuchFieldError e) {}
    try {
      documentMapping[OrderDetailsTravellerDocumentsType.INTERNATIONAL_PASSPORT.ordinal()] = 3;
    } catch (NoSuchFieldError e) {}
    try {
      documentMapping[OrderDetailsTravellerDocumentsType.NONE.ordinal()] = 4;
    } catch (NoSuchFieldError e) {}
    $EnumSwitchMapping$0 = documentMapping;
  }
}
