/*
 * Moxy view contract for the orders list: shimmer control, returning to the first position, and
 * separate archived and active order lists.
 */
package com.ub.onlinetours.ui.orders.presenter;

import com.ub.onlinetours.ui.base.BaseView;

import java.util.List;

import ui.common.adapter.ListItem;

public interface OrdersView extends BaseView {

    void setFirstPositionReturningBack();

    void showShimmer();

    void hideShimmer();

    void updateDataArchive(List<ListItem> mOrdersModelList);

    void updateDataNotArchive(List<ListItem> mNotArchiveDataList);
}
