/*
 * Fills two int tables once, at class initialisation. Slot i holds the branch number a switch uses
 * for that position, and slots that are never written stay 0.
 */
package com.ub.onlinetours.ui.booking;

import agreement.AgreementAnswer;
import options.BookingOption;
import shared.OptionEntry;

/**
 * Enum ordinal to switch branch tables.
 */
public abstract class BookingEnumSwitchMap {
  public static final int[] $EnumSwitchMapping$0;

  public static final int[] $EnumSwitchMapping$1;

  static {
    // Sized to the enum's constant count. Slots 0 and 1 get branch numbers 1 and 2, and any
    // further slots stay 0.
    int[] answerMapping = new int[AgreementAnswer.values().length];
    // A NoSuchFieldError from reading the constant is swallowed. The slot then stays 0 instead of
    // the error aborting class initialisation.
    try {
      AgreementAnswer answer = AgreementAnswer.ACCEPT;
      answerMapping[0] = 1;
    } catch (NoSuchFieldError e) {
    }
    try {
      AgreementAnswer answer = AgreementAnswer.ACCEPT;
      answerMapping[1] = 2;
    } catch (NoSuchFieldError e) {
    }
    $EnumSwitchMapping$0 = answerMapping;
    int[] optionMapping = new int[BookingOption.values().length];
    try {
      OptionEntry entry = BookingOption.ENTRY;
      optionMapping[0] = 1;
    } catch (NoSuchFieldError e) {
    }
    try {
      OptionEntry entry = BookingOption.ENTRY;
      optionMapping[1] = 2;
    } catch (NoSuchFieldError e) {
    }
    $EnumSwitchMapping$1 = optionMapping;
  }
}
