package com.ub.onlinetours.ui.orderdetail.presenter.travelles;

import com.ub.onlinetours.ui.orders.presenter.OrdersView$$State$HideShimmerCommand;
import com.ub.onlinetours.ui.payment.PaymentView$$State$AttachFailureFragmentCommand;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

/**
 * Every method records its command before it checks for views, so a call made while no view is
 * attached is still replayed once one attaches.
 */
public final class OrderDetailsTravellersView$$State extends MvpViewState<OrderDetailsTravellersView> implements OrderDetailsTravellersView {

    @Override
    public void dismissDialog() {
        // Id 19 must match the dismissDialog case of the shared command, or replay calls a
        // different view method.
        OrdersView$$State$HideShimmerCommand command = new OrdersView$$State$HideShimmerCommand(19, OneExecutionStateStrategy.class, "dismissDialog");
        viewCommands.beforeApply(command);

        // Returning here skips afterApply, so the command stays queued for the next view that
        // attaches.
        if (hasNotView()) return;

        for (OrderDetailsTravellersView view : views) {
            view.dismissDialog();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void dateInputError(String dateErrorString) {
        // Id 8 fixes both the replay target and the tag "dateInputError", with a one-time
        // strategy.
        PaymentView$$State$AttachFailureFragmentCommand command = new PaymentView$$State$AttachFailureFragmentCommand(dateErrorString, 8);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (OrderDetailsTravellersView view : views) {
            view.dateInputError(dateErrorString);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void passportInputError(String passportErrorString) {
        // Id 9 is paired with passportInputError; passing 8 would replay this message as a date
        // error.
        PaymentView$$State$AttachFailureFragmentCommand command = new PaymentView$$State$AttachFailureFragmentCommand(passportErrorString, 9);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (OrderDetailsTravellersView view : views) {
            view.passportInputError(passportErrorString);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showCommonError() {
        OrdersView$$State$HideShimmerCommand command = new OrdersView$$State$HideShimmerCommand(20, OneExecutionStateStrategy.class, "showCommonError");
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (OrderDetailsTravellersView view : views) {
            view.showCommonError();
        }

        viewCommands.afterApply(command);
    }
}
