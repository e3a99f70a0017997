/*
 * Routes view clicks to OrderDetailsFragment according to kind. kind 0 goes to the fragment's
 * accept-changes handler and 1 to its back handler. Any other value calls the presenter's
 * acceptChanges directly with the fragment's order id.
 */
package com.ub.onlinetours.ui.orderdetail;

import android.view.View;

public final class OrderDetailsClickListener implements View.OnClickListener {
  public OrderDetailsClickListener(OrderDetailsFragment fragment, int kind) {
    this.kind = kind;
    this.fragment = fragment;
  }

  public final int kind;

  public final OrderDetailsFragment fragment;

  @Override
  public final void onClick(View view){
    switch (kind) {
      case 0: OrderDetailsFragment.onAcceptChangesClick(fragment, view); break;
      case 1: OrderDetailsFragment.onViewCreatedBackClick(fragment, view); break;
      default:
      OrderDetailsFragment fragment = this.fragment;
      fragment.getPresenter().acceptChanges(fragment.getOrderId());
      break;
    }
  }
}
