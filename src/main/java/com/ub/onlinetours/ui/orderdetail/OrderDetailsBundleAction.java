package com.ub.onlinetours.ui.orderdetail;

import android.os.Bundle;

import kotlin.jvm.functions.Function2;

/**
 * Adapts a Kotlin two-argument function to one of three OrderDetailsFragment result handlers,
 * chosen by kind. It casts the request key to String and the result to Bundle, and returns
 * whatever the handler returns.
 */
public final class OrderDetailsBundleAction implements Function2 {
  public OrderDetailsBundleAction(OrderDetailsFragment fragment, int kind) {
    this.kind = kind;
    this.fragment = fragment;
  }

  public final int kind;

  public final OrderDetailsFragment fragment;

  @Override
  public final Object invoke(Object requestKey, Object result){
    // kind 0 handles a cancel-state update and 1 a completed review; any other value reaches the
    // passport handler. Arguments of other types fail the casts with ClassCastException.
    switch (kind) {
      case 0: return OrderDetailsFragment.onUpdateCancelStateResult(fragment, (String) requestKey, (Bundle) result);
      case 1: return OrderDetailsFragment.onAddReviewCompletedResult(fragment, (String) requestKey, (Bundle) result);
      default: return OrderDetailsFragment.onUpdatePassportResult(fragment, (String) requestKey, (Bundle) result);
    }
  }
}
