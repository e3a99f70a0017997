/*
 * Builds an ordinal-indexed table that maps three visa document states to switch cases 1 to 3.
 * Every other constant keeps 0, and a constant missing at run time is skipped through its own
 * catch.
 */
package com.ub.onlinetours.ui.orderdetail.dialogs;

import com.ub.onlinetours.ui.orderdetail.model.OrderDetailsVisaDocument;

/**
 * Enum switch table for {@link OrderDetailsVisaDocument}.
 */
public abstract class VisaDocumentMappings {
  public static final int[] $EnumSwitchMapping$0;

  static {
    int[] visaMapping = new int[OrderDetailsVisaDocument.values().length];
    try {
      visaMapping[OrderDetailsVisaDocument.DOCS_WAITING.ordinal()] = 1;
    } catch (NoSuchFieldError e) {}
    try {
      visaMapping[OrderDetailsVisaDocument.VISA_FAILED.ordinal()] = 2;
    } catch (NoSuchFieldError e) {}
    try {
      visaMapping[OrderDetailsVisaDocument.VISA_PART_FAILED.ordinal()] = 3;
    } catch (NoSuchFieldError e) {}
    $EnumSwitchMapping$0 = visaMapping;
  }
}
