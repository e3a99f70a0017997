/*
 * Builds three lookup tables, indexed by enum ordinal, that turn an enum constant into a small
 * case number for a switch. Slots that are not filled stay 0, which matches no case. Each entry
 * sits in its own try, so a constant missing at run time leaves only that slot unset.
 */
package com.ub.onlinetours.ui.orderdetail;

import changes.ChangesDecision;

import com.ub.onlinetours.ui.orderdetail.model.OrderDetailsVisaDocument;

import states.OrderState;

import types.StateEntry;

/**
 * Enum switch tables used by the order details screen.
 */
public abstract class OrderDetailsVisaDocumentMappings {
  public static final int[] $EnumSwitchMapping$0;
  public static final int[] $EnumSwitchMapping$1;
  public static final int[] $EnumSwitchMapping$2;

  static {
    // If VISA_FAILED has ordinal k, then visaMapping[k] becomes 2, and a switch on
    // visaMapping[v.ordinal()] lands in case 2.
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
    // Slots 0 and 1 are written by fixed index instead of by a looked-up ordinal. The array length
    // comes from values(), so these writes need at least two ChangesDecision constants.
    int[] decisionMapping = new int[ChangesDecision.values().length];
    try {
      ChangesDecision decision = ChangesDecision.ACCEPT;
      decisionMapping[0] = 1;
    } catch (NoSuchFieldError e) {}
    try {
      ChangesDecision decision = ChangesDecision.ACCEPT;
      decisionMapping[1] = 2;
    } catch (NoSuchFieldError e) {}
    $EnumSwitchMapping$1 = decisionMapping;
    // As with the decision table, this needs at least two OrderState values: slot 0 maps to case 1
    // and slot 1 to case 2.
    int[] stateMapping = new int[OrderState.values().length];
    try {
      StateEntry entry = OrderState.PRIMARY;
      stateMapping[0] = 1;
    } catch (NoSuchFieldError e) {}
    try {
      StateEntry entry = OrderState.PRIMARY;
      stateMapping[1] = 2;
    } catch (NoSuchFieldError e) {}
    $EnumSwitchMapping$2 = stateMapping;
  }
}
