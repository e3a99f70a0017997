/*
 * Forwards presenter calls to every attached IDepartureView. Progress calls and the departure list
 * update pass through Moxy's queue as one-execution commands, so a call made while detached is
 * delivered once on the next attach. The favorites counter skips the queue and reaches only the
 * views attached at call time.
 */
package com.ub.onlinetours.ui.searchparams.interfaces;

import moxy.viewstate.strategy.StateStrategy;
import com.ub.onlinetours.ui.hotelsearch.ViewCallCommand;

import java.util.List;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public final class IDepartureView$$State extends MvpViewState<IDepartureView> implements IDepartureView {

    /**
     * Queueing happens before the attach check. afterApply, reached only when views exist, removes
     * the delivered command from the queue.
     */
    private void run(String tag, Class<? extends StateStrategy> strategy, ViewCallCommand.Call<IDepartureView> call) {
        ViewCallCommand<IDepartureView> command = new ViewCallCommand<>(tag, strategy, call);
        this.viewCommands.beforeApply(command);
        // With no view attached, the queued command waits for the next attach.
        if (this.hasNotView()) {
            return;
        }
        for (IDepartureView view : this.views) {
            command.apply(view);
        }
        this.viewCommands.afterApply(command);
    }

    @Override
    public void onHideProgressDialog() {
        run("onHideProgressDialog", OneExecutionStateStrategy.class, view -> view.onHideProgressDialog());
    }

    @Override
    public void onShowProgressDialog() {
        run("onShowProgressDialog", OneExecutionStateStrategy.class, view -> view.onShowProgressDialog());
    }

    @Override
    public void onUpdateDepartureList(List list) {
        // The raw list is forwarded unchecked to a view method that expects DepartureViewModel
        // items.
        run("onUpdateDepartureList", OneExecutionStateStrategy.class, view -> view.onUpdateDepartureList(list));
    }

    @Override
    public final void updateFavoritesCounter(int count) {
        for (Object view : views) {
            ((IDepartureView) view).updateFavoritesCounter(count);
        }
    }
}
