package com.ub.onlinetours.ui.orderdetail.presenter.travelles;

import com.ub.onlinetours.ui.hotelsearch.ViewCallCommand;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;
import moxy.viewstate.strategy.StateStrategy;

/**
 * Moxy view state for OrderDetailsTravellersView: each view call is queued as one command under its strategy before the
 * attached views get it, so a view that attaches later sees the calls its strategy keeps.
 */
public final class OrderDetailsTravellersView$$State extends MvpViewState<OrderDetailsTravellersView> implements OrderDetailsTravellersView {

    private void run(String tag, Class<? extends StateStrategy> strategy, ViewCallCommand.Call<OrderDetailsTravellersView> call) {
        ViewCallCommand<OrderDetailsTravellersView> command = new ViewCallCommand<>(tag, strategy, call);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }
        for (OrderDetailsTravellersView view : this.views) {
            command.apply(view);
        }
        this.viewCommands.afterApply(command);
    }

    @Override
    public void dismissDialog() {
        run("dismissDialog", OneExecutionStateStrategy.class, view -> view.dismissDialog());
    }

    @Override
    public void dateInputError(String dateErrorString) {
        run("dateInputError", OneExecutionStateStrategy.class, view -> view.dateInputError(dateErrorString));
    }

    @Override
    public void passportInputError(String passportErrorString) {
        run("passportInputError", OneExecutionStateStrategy.class, view -> view.passportInputError(passportErrorString));
    }

    @Override
    public void showCommonError() {
        run("showCommonError", OneExecutionStateStrategy.class, view -> view.showCommonError());
    }
}
