/*
 * Freezes the seven arguments of one OrderDetailsView.setPayment call and replays them through
 * apply. The command is tagged "setPayment" under OneExecutionStateStrategy, so an attached view
 * gets it once.
 */
package com.ub.onlinetours.ui.orderdetail.presenter;

import com.ub.onlinetours.ui.toursgroup.model.GroupAnalyticsModel;
import com.ub.onlinetours.utils.prices.PricesModel;

import java.util.List;

import moxy.MvpView;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public final class OrderDetailsView$$State$SetPaymentCommand extends ViewCommand {
    public final PricesModel pricesButton;

    /**
     * This is a raw List, so element types are not checked here and reach the view's second
     * parameter as given.
     */
    public final List paymentVariant;

    public final int hotelId;

    public final String hotelName;

    public final int tourPrice;

    public final int orderId;

    public final GroupAnalyticsModel analyticsModel;

    public OrderDetailsView$$State$SetPaymentCommand(PricesModel pricesButton,
            List paymentVariant, int hotelId,
            String hotelName, int tourPrice, int orderId,
            GroupAnalyticsModel analyticsModel) {
        super("setPayment", OneExecutionStateStrategy.class);
        this.pricesButton = pricesButton;
        this.paymentVariant = paymentVariant;
        this.hotelId = hotelId;
        this.hotelName = hotelName;
        this.tourPrice = tourPrice;
        this.orderId = orderId;
        this.analyticsModel = analyticsModel;
    }

    /**
     * Arguments go by position: hotelId fills the view's appId slot, hotelName its currency slot,
     * tourPrice cardPay and orderId account.
     */
    @Override
    public final void apply(MvpView mvpView) {
        ((OrderDetailsView) mvpView).setPayment(pricesButton, paymentVariant, hotelId,hotelName, tourPrice, orderId,analyticsModel);
    }
}
