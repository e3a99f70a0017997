/*
 * Moxy view state for the payment screen. Every presenter call is queued, run on each attached
 * view, then reported to the queue, all under OneExecutionStateStrategy so each call reaches a
 * view once. Most calls go through run with a ViewCallCommand, while onShowProgressBar uses the
 * shared boolean command with id 0.
 */
package com.ub.onlinetours.ui.payment;

import com.ub.onlinetours.di.services.api.models.response.TransactionInfo;
import com.ub.onlinetours.ui.hotelsearch.ViewCallCommand;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.strategy.OneExecutionStateStrategy;
import moxy.viewstate.strategy.StateStrategy;

public final class PaymentView$$State extends MvpViewState<PaymentView> implements PaymentView {

    /**
     * The order matters: beforeApply queues the command even with no view attached so it can run
     * on attach, and afterApply lets the strategy drop it once views have received it.
     */
    private void run(String tag, Class<? extends StateStrategy> strategy, ViewCallCommand.Call<PaymentView> call) {
        ViewCallCommand<PaymentView> command = new ViewCallCommand<>(tag, strategy, call);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (PaymentView view : views) {
            command.apply(view);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void onAttachPayment(PaymentViewModel mPaymentViewModel) {
        run("onAttachPayment", OneExecutionStateStrategy.class, view -> view.onAttachPayment(mPaymentViewModel));
    }

    @Override
    public void showThreeDsDialog(TransactionInfo transaction) {
        run("showThreeDsDialog", OneExecutionStateStrategy.class, view -> view.showThreeDsDialog(transaction));
    }

    @Override
    public void attachSuccessFragment() {
        run("attachSuccessFragment", OneExecutionStateStrategy.class, PaymentView::attachSuccessFragment);
    }

    @Override
    public void onShowProgressBar(boolean isShow) {
        // Id 0 makes the shared command replay onShowProgressBar with the same isShow, while
        // attached views are called directly in the loop below.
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
        run("attachFailureFragment", OneExecutionStateStrategy.class, view -> view.attachFailureFragment(errorMessage));
    }

    @Override
    public void onDataExpiredError() {
        run("onDataExpiredError", OneExecutionStateStrategy.class, PaymentView::onDataExpiredError);
    }

    @Override
    public void onShowProgressDialog() {
        // Unlike OrdersView$$State, which keeps progress calls with AddToEndSingleStrategy, here
        // they run once, so a view attached after execution does not get them replayed.
        run("onShowProgressDialog", OneExecutionStateStrategy.class, PaymentView::onShowProgressDialog);
    }

    @Override
    public void onHideProgressDialog() {
        run("onHideProgressDialog", OneExecutionStateStrategy.class, PaymentView::onHideProgressDialog);
    }

    @Override
    public void updateFavoritesCounter(int count) {
        run("updateFavoritesCounter", OneExecutionStateStrategy.class, view -> view.updateFavoritesCounter(count));
    }
}
