/*
 * Declares the cancellation screen's view calls, each with the Moxy strategy that decides whether
 * it replays to a view attaching later. CancellationBookingView$$State passes these strategies as
 * literals, so a change here has to be copied there.
 */
package com.ub.onlinetours.views.cancellation.presenter;

import com.ub.onlinetours.ui.base.BaseView;
import app.order.cancellation.CancelStateModel;

import java.util.List;

import com.ub.onlinetours.views.cancellation.adapter.booking.CancellationBookingItem;

import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;
import moxy.viewstate.strategy.StateStrategyType;

public interface CancellationBookingView extends BaseView {

    @StateStrategyType(AddToEndSingleStrategy.class)
    void update(List<CancellationBookingItem> cancellationItemList);

    @StateStrategyType(AddToEndSingleStrategy.class)
    void setCancelState(CancelStateModel state);

    @StateStrategyType(AddToEndSingleStrategy.class)
    void setShimmer(boolean show);

    /**
     * Delivered to an attached view once and never replayed afterwards.
     */
    @StateStrategyType(OneExecutionStateStrategy.class)
    void showNetworkErrorDialog();
}
