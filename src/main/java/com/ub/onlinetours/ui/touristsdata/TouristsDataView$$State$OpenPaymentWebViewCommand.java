/*
 * Holds one openPaymentWebView call with its URL, order id and cancellation event, and replays it
 * on the view type that classId selects. The constructor fixes the tag and strategy, and apply
 * casts the view and forwards the stored values.
 */
package com.ub.onlinetours.ui.touristsdata;

import com.ub.onlinetours.ui.booking.interfaces.BookingView;

import moxy.MvpView;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public final class TouristsDataView$$State$OpenPaymentWebViewCommand extends ViewCommand {
    // 0 dispatches to TouristsDataView, any other value to BookingView
    public final int classId;
    public final String url;
    public final Integer orderId;
    public final String cancellationEvent;

    public TouristsDataView$$State$OpenPaymentWebViewCommand(String url, Integer orderId, String cancellationEvent,
            int classId) {
        // OneExecutionStateStrategy makes Moxy drop each instance once it has been applied, so a
        // view that attaches later does not reopen the payment page.
        super("openPaymentWebView", OneExecutionStateStrategy.class);
        this.classId = classId;
        this.url = url;
        this.orderId = orderId;
        this.cancellationEvent = cancellationEvent;
    }

    @Override
    public void apply(MvpView mvpView) {
        // The cast is unchecked, so classId must match the attached view's real type or apply
        // throws ClassCastException.
        switch (classId) {
            case 0:
                ((TouristsDataView) mvpView).openPaymentWebView(this.orderId, this.url, this.cancellationEvent);
                return;
            default:
                ((BookingView) mvpView).openPaymentWebView(this.orderId, this.url, this.cancellationEvent);
                return;
        }
    }
}
