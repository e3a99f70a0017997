/*
 * Fronts all attached IArrivalView instances for a presenter. Progress and arrivals calls become
 * one-execution commands in Moxy's queue: they are held while no view is attached and applied to
 * every attached view otherwise. The favorites counter goes directly to the current views only.
 */
package com.ub.onlinetours.ui.searchparams.interfaces;

import moxy.viewstate.strategy.StateStrategy;
import com.ub.onlinetours.ui.hotelsearch.ViewCallCommand;

import java.util.List;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public final class IArrivalView$$State extends MvpViewState<IArrivalView> implements IArrivalView {

    /**
     * beforeApply must precede the view check so a call made while detached stays queued.
     * afterApply, reached only once each view has the command, lets the strategy drop it.
     */
    private void run(String tag, Class<? extends StateStrategy> strategy, ViewCallCommand.Call<IArrivalView> call) {
        ViewCallCommand<IArrivalView> command = new ViewCallCommand<>(tag, strategy, call);
        this.viewCommands.beforeApply(command);
        // With no view attached, the queued command waits for the next attach.
        if (this.hasNotView()) {
            return;
        }
        for (IArrivalView view : this.views) {
            command.apply(view);
        }
        this.viewCommands.afterApply(command);
    }

    @Override
    public void onHideProgressDialog() {
        run("onHideProgressDialog", OneExecutionStateStrategy.class, view -> view.onHideProgressDialog());
    }

    @Override
    public void onLoadArrivals(List data, boolean notifyDataChanged, String targetItemId) {
        run("onLoadArrivals", OneExecutionStateStrategy.class, view -> view.onLoadArrivals(data, notifyDataChanged, targetItemId));
    }

    @Override
    public void onShowProgressDialog() {
        run("onShowProgressDialog", OneExecutionStateStrategy.class, view -> view.onShowProgressDialog());
    }

    @Override
    public final void updateFavoritesCounter(int count) {
        for (Object view : views) {
            ((IArrivalView) view).updateFavoritesCounter(count);
        }
    }
}
