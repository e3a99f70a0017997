package com.ub.onlinetours.views.cancellation.presenter;

import com.ub.onlinetours.ui.main.MainView$$State$OnSettingsLoadErrorCommand;
import com.ub.onlinetours.ui.payment.PaymentView$$State$OnShowProgressBarCommand;
import com.ub.onlinetours.ui.reviews.interfaces.IAddReview$$State$UpdateCommand;
import com.ub.onlinetours.ui.toursgroup.ToursGroupView$$State$ShowErrorCommand;
import app.order.cancellation.CancelStateModel;

import java.util.List;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

/**
 * Moxy view state that records each call as a command, so a view attaching later has it replayed.
 */
public final class CancellationBookingView$$State extends MvpViewState<CancellationBookingView> implements CancellationBookingView {

    @Override
    public void update(List cancellationItemList) {

        IAddReview$$State$UpdateCommand command = new IAddReview$$State$UpdateCommand(cancellationItemList, 13);
        // The command is recorded before the view check, so a call made while no view is attached
        // is still kept for replay.
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (CancellationBookingView view : views) {
            view.update(cancellationItemList);
        }

        // afterApply lets the command's strategy drop commands that must not be replayed once they
        // have run.
        viewCommands.afterApply(command);
    }

    @Override
    public void setCancelState(CancelStateModel state) {
        MainView$$State$OnSettingsLoadErrorCommand command = new MainView$$State$OnSettingsLoadErrorCommand(state);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (CancellationBookingView view : views) {
            view.setCancelState(state);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void setShimmer(boolean show) {

        PaymentView$$State$OnShowProgressBarCommand command = new PaymentView$$State$OnShowProgressBarCommand(show, 13);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (CancellationBookingView view : views) {
            view.setShimmer(show);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showNetworkErrorDialog() {
        // Registered with the one-execution strategy, so the dialog is not shown again when a view
        // reattaches.
        ToursGroupView$$State$ShowErrorCommand command = new ToursGroupView$$State$ShowErrorCommand(18, OneExecutionStateStrategy.class, "showNetworkErrorDialog");
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (CancellationBookingView view : views) {
            view.showNetworkErrorDialog();
        }

        viewCommands.afterApply(command);
    }
}
