/*
 * Zero-argument function that calls one of three OrderDetailsFragment members according to kind: 0
 * builds the adapter, 1 retries after the error dialog, and any other value supplies the
 * presenter. It returns the callee's result.
 */
package com.ub.onlinetours.ui.orderdetail;

import kotlin.jvm.functions.Function0;

public final class OrderDetailsNoArgAction implements Function0 {
  public OrderDetailsNoArgAction(OrderDetailsFragment fragment, int kind) {
    this.kind = kind;
    this.fragment = fragment;
  }

  public final int kind;

  public final OrderDetailsFragment fragment;

  @Override
  public final Object invoke(){
    switch (kind) {
      case 0: return OrderDetailsFragment.createOrderDetailsAdapter(fragment);
      case 1: return OrderDetailsFragment.onShowErrorDialogRetry(fragment);
      default: return OrderDetailsFragment.providePresenter(fragment);
    }
  }
}
