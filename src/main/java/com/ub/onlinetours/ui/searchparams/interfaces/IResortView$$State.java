/*
 * Relays presenter calls to all attached IResortView instances. Loading resorts, removing the last
 * selected item and both progress calls are queued in Moxy as one-execution commands. Each waits
 * for a view when none is attached and is delivered only once. The favorites counter goes straight
 * to the views attached at that moment.
 */
package com.ub.onlinetours.ui.searchparams.interfaces;

import moxy.viewstate.strategy.StateStrategy;
import com.ub.onlinetours.ui.hotelsearch.ViewCallCommand;
import com.ub.onlinetours.di.services.api.models.response.ResortResponce;


import moxy.viewstate.MvpViewState;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public final class IResortView$$State extends MvpViewState<IResortView> implements IResortView {

    /**
     * beforeApply enqueues the command ahead of the early return. afterApply runs only after every
     * attached view got it, letting the strategy drop it.
     */
    private void run(String tag, Class<? extends StateStrategy> strategy, ViewCallCommand.Call<IResortView> call) {
        ViewCallCommand<IResortView> command = new ViewCallCommand<>(tag, strategy, call);
        this.viewCommands.beforeApply(command);
        // With no view attached, the queued command waits for the next attach.
        if (this.hasNotView()) {
            return;
        }
        for (IResortView view : this.views) {
            command.apply(view);
        }
        this.viewCommands.afterApply(command);
    }

    @Override
    public void onHideProgressDialog() {
        run("onHideProgressDialog", OneExecutionStateStrategy.class, view -> view.onHideProgressDialog());
    }

    @Override
    public void onLoadResorts(ResortResponce resortResponce) {
        run("onLoadResorts", OneExecutionStateStrategy.class, view -> view.onLoadResorts(resortResponce));
    }

    @Override
    public void onRemoveLastSelectedItem() {
        // Queued like the other commands, so with no view attached the removal reaches the next
        // attached view instead of being lost.
        run("onRemoveLastSelectedItem", OneExecutionStateStrategy.class, view -> view.onRemoveLastSelectedItem());
    }

    @Override
    public void onShowProgressDialog() {
        run("onShowProgressDialog", OneExecutionStateStrategy.class, view -> view.onShowProgressDialog());
    }

    @Override
    public final void updateFavoritesCounter(int count) {
        for (Object view : views) {
            ((IResortView) view).updateFavoritesCounter(count);
        }
    }
}
