/*
 * Relays presenter calls to each attached ITouristsView. accept and setAgeList become
 * one-execution commands in Moxy's queue, held while no view is attached and delivered once. The
 * progress and favorites calls go directly to the currently attached views, so they are dropped
 * when none is attached and never replayed.
 */
package com.ub.onlinetours.ui.searchparams.interfaces;

import moxy.viewstate.strategy.StateStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;
import com.ub.onlinetours.ui.hotelsearch.ViewCallCommand;
import com.ub.onlinetours.ui.searchparams.models.SearchViewModel;

import java.util.List;

import moxy.viewstate.MvpViewState;

public final class ITouristsView$$State extends MvpViewState<ITouristsView> implements ITouristsView {

    /**
     * The command is queued before the attach check, so the early return keeps it. afterApply
     * follows delivery to every view so the strategy can remove it.
     */
    private void run(String tag, Class<? extends StateStrategy> strategy, ViewCallCommand.Call<ITouristsView> call) {
        ViewCallCommand<ITouristsView> command = new ViewCallCommand<>(tag, strategy, call);
        this.viewCommands.beforeApply(command);
        // With no view attached, the queued command waits for the next attach.
        if (this.hasNotView()) {
            return;
        }
        for (ITouristsView view : this.views) {
            command.apply(view);
        }
        this.viewCommands.afterApply(command);
    }

    @Override
    public void accept(SearchViewModel viewModel) {
        run("accept", OneExecutionStateStrategy.class, view -> view.accept(viewModel));
    }

    @Override
    public void setAgeList(List ageList) {
        // The raw List passes through unchecked to a view method that expects AgeViewModel items.
        run("setAgeList", OneExecutionStateStrategy.class, view -> view.setAgeList(ageList));
    }

    @Override
    public final void onShowProgressDialog() {
        for (Object view : views) {
            ((ITouristsView) view).onShowProgressDialog();
        }
    }

    @Override
    public final void onHideProgressDialog() {
        for (Object view : views) {
            ((ITouristsView) view).onHideProgressDialog();
        }
    }

    @Override
    public final void updateFavoritesCounter(int count) {
        for (Object view : views) {
            ((ITouristsView) view).updateFavoritesCounter(count);
        }
    }
}
