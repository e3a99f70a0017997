/*
 * Zero-argument function for PassportDetailsBottomSheet. kind 0 creates the presenter, and any
 * other value pops the back stack after an error. It returns the callee's result.
 */
package com.ub.onlinetours.ui.orderdetail.dialogs;

import kotlin.jvm.functions.Function0;

public final class PassportDetailsNoArgAction implements Function0 {
  public PassportDetailsNoArgAction(PassportDetailsBottomSheet fragment, int kind) {
    this.kind = kind;
    this.fragment = fragment;
  }

  public final int kind;

  public final PassportDetailsBottomSheet fragment;

  @Override
  public final Object invoke(){
    switch (kind) {
      case 0: return PassportDetailsBottomSheet.createPresenter(fragment);
      default: return PassportDetailsBottomSheet.popBackStackOnError(fragment);
    }
  }
}
