/*
 * Captures the six arguments of one OrderDetailsView.openCloudPayment call so Moxy can hand them
 * to a view later. The command is tagged "openCloudPayment" under OneExecutionStateStrategy, which
 * delivers it once and then drops it. The constructor only stores the values, and apply makes the
 * call.
 */
package com.ub.onlinetours.ui.orderdetail.presenter;

import com.ub.onlinetours.ui.toursgroup.model.GroupAnalyticsModel;

import moxy.MvpView;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public final class OrderDetailsView$$State$OpenCloudPaymentCommand extends ViewCommand {
    public final boolean isCheckedMiles;

    public final int hotelId;

    public final String hotelName;

    public final int tourPrice;

    public final GroupAnalyticsModel analyticsModel;

    public final String cancellationEvent;

    public OrderDetailsView$$State$OpenCloudPaymentCommand(boolean isCheckedMiles, int hotelId,
            String hotelName, int tourPrice,
            GroupAnalyticsModel analyticsModel, String cancellationEvent) {
        super("openCloudPayment", OneExecutionStateStrategy.class);
        this.isCheckedMiles = isCheckedMiles;
        this.hotelId = hotelId;
        this.hotelName = hotelName;
        this.tourPrice = tourPrice;
        this.analyticsModel = analyticsModel;
        this.cancellationEvent = cancellationEvent;
    }

    /**
     * Casts to OrderDetailsView and passes the fields by position, so the view's parameters
     * receive them in constructor order whatever their names.
     */
    @Override
    public final void apply(MvpView mvpView) {
        ((OrderDetailsView) mvpView).openCloudPayment(isCheckedMiles, hotelId,hotelName, tourPrice, analyticsModel, cancellationEvent);
    }
}
