package com.ub.onlinetours.ui.payment;

import com.ub.onlinetours.di.services.api.models.response.TransactionInfo;
import com.ub.onlinetours.ui.main.MainView$$State$OnSettingsLoadErrorCommand;
import com.ub.onlinetours.ui.orders.presenter.OrdersView$$State$HideShimmerCommand;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

/**
 * Commands are recorded before the view check, so calls made while no view is attached are
 * replayed once one attaches.
 */
public final class PaymentView$$State extends MvpViewState<PaymentView> implements PaymentView {

    @Override
    public void onAttachPayment(PaymentViewModel mPaymentViewModel) {
        // onAttachPayment and showThreeDsDialog both use the same single-argument command class,
        // which is built with no id.
        MainView$$State$OnSettingsLoadErrorCommand command = new MainView$$State$OnSettingsLoadErrorCommand(mPaymentViewModel);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (PaymentView view : views) {
            view.onAttachPayment(mPaymentViewModel);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showThreeDsDialog(TransactionInfo transaction) {
        MainView$$State$OnSettingsLoadErrorCommand command = new MainView$$State$OnSettingsLoadErrorCommand(transaction);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (PaymentView view : views) {
            view.showThreeDsDialog(transaction);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void attachSuccessFragment() {
        // Id 23 is paired with the attachSuccessFragment case of the shared command.
        OrdersView$$State$HideShimmerCommand command = new OrdersView$$State$HideShimmerCommand(23, OneExecutionStateStrategy.class, "attachSuccessFragment");
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (PaymentView view : views) {
            view.attachSuccessFragment();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void onShowProgressBar(boolean isShow) {
        // Id 0 in both the boolean and the String command is reserved for PaymentView's own
        // methods.
        PaymentView$$State$OnShowProgressBarCommand command = new PaymentView$$State$OnShowProgressBarCommand(isShow, 0);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (PaymentView view : views) {
            view.onShowProgressBar(isShow);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void attachFailureFragment(String errorMessage) {
        PaymentView$$State$AttachFailureFragmentCommand command = new PaymentView$$State$AttachFailureFragmentCommand(errorMessage, 0);
        viewCommands.beforeApply(command);

        // The early return skips afterApply, so the failure command waits for the next view that
        // attaches.
        if (hasNotView()) return;

        for (PaymentView view : views) {
            view.attachFailureFragment(errorMessage);
        }

        viewCommands.afterApply(command);
    }
}
