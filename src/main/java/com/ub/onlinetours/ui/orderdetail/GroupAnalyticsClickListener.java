/*
 * One listener class serves two payment buttons of OrderDetailsFragment. The kind value set at
 * construction picks the handler. The group index, title, item count, position and analytics model
 * captured at construction are passed unchanged, together with the clicked view.
 */
package com.ub.onlinetours.ui.orderdetail;

import android.view.View;

import com.ub.onlinetours.ui.toursgroup.model.GroupAnalyticsModel;

public final class GroupAnalyticsClickListener implements View.OnClickListener {
  public GroupAnalyticsClickListener(OrderDetailsFragment fragment, int groupIndex,
      String groupTitle, int itemCount, int position, GroupAnalyticsModel analyticsModel, int
      kind) {
    this.kind = kind;
    this.fragment = fragment;
    this.groupIndex = groupIndex;
    this.groupTitle = groupTitle;
    this.itemCount = itemCount;
    this.position = position;
    this.analyticsModel = analyticsModel;
  }

  public final int kind;

  public final OrderDetailsFragment fragment;

  public final int groupIndex;

  public final String groupTitle;

  public final int itemCount;

  public final int position;

  public final GroupAnalyticsModel analyticsModel;

  @Override
  public final void onClick(View view){
    // kind 0 goes to the full payment handler; every other value, not just 1, goes to the partial
    // payment handler.
    switch (kind) {
      case 0: OrderDetailsFragment.onPaymentClick(fragment, groupIndex, groupTitle, itemCount, position, analyticsModel, view); break;
      default: OrderDetailsFragment.onPartialPaymentClick(fragment, groupIndex, groupTitle, itemCount, position, analyticsModel, view); break;
    }
  }
}
