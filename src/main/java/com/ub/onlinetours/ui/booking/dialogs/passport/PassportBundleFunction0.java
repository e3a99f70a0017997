/*
 * Captures a Bundle and a second dialog reference at construction. When invoked, it replays them
 * into one of two TouristPassportFieldsDialog calls and returns that call's result.
 */
package com.ub.onlinetours.ui.booking.dialogs.passport;

import android.os.Bundle;

import kotlin.jvm.functions.Function0;

/**
 * Forwards the captured arguments to the TouristPassportFieldsDialog function selected by $tmp.
 */
public final class PassportBundleFunction0 implements Function0<java.lang.Object> {
  public final int $tmp;

  public PassportBundleFunction0(TouristPassportFieldsDialog target, Bundle $args, TouristPassportFieldsDialog $self,
      int $tmp) {
    this.$tmp = $tmp;
    this.receiver = target;
    this.$args = $args;
    this.$self = $self;
  }

  public final TouristPassportFieldsDialog receiver;

  /**
   * The same Bundle reference is passed on every invoke, so each call sees whatever state the
   * object holds at that moment.
   */
  public final Bundle $args;

  public final TouristPassportFieldsDialog $self;

  @Override
  public final java.lang.Object invoke() {
    // Only 0 has its own case. Any other $tmp goes to access$verifyAndDismissFromSheet.
    switch ($tmp) {case 0: return TouristPassportFieldsDialog.access$verifyAndDismissFromNotification(receiver, $args, $self);
default: return TouristPassportFieldsDialog.access$verifyAndDismissFromSheet(receiver, $args, $self);}
  }
}
