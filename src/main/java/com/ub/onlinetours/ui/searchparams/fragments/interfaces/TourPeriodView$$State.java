/*
 * Relays presenter calls to every attached TourPeriodView. onUpdateDates goes through Moxy's
 * command queue, so a period sent while no view is attached reaches the next attached view once.
 * The progress and favorites calls go straight to the currently attached views and are lost if
 * none is attached.
 */
package com.ub.onlinetours.ui.searchparams.fragments.interfaces;

import moxy.viewstate.strategy.StateStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;
import com.ub.onlinetours.ui.hotelsearch.ViewCallCommand;
import com.ub.onlinetours.views.calendar.SelectedPeriod;


import moxy.viewstate.MvpViewState;

public final class TourPeriodView$$State extends MvpViewState<TourPeriodView> implements TourPeriodView {

    /**
     * The queue sees the command before the attach check, so it survives the early return.
     * afterApply runs only after delivery, which lets the one-execution strategy remove it.
     */
    private void run(String tag, Class<? extends StateStrategy> strategy, ViewCallCommand.Call<TourPeriodView> call) {
        ViewCallCommand<TourPeriodView> command = new ViewCallCommand<>(tag, strategy, call);
        this.viewCommands.beforeApply(command);
        // With no view attached, the queued command waits for the next attach.
        if (this.hasNotView()) {
            return;
        }
        for (TourPeriodView view : this.views) {
            command.apply(view);
        }
        this.viewCommands.afterApply(command);
    }

    @Override
    public void onUpdateDates(SelectedPeriod period) {
        run("onUpdateDates", OneExecutionStateStrategy.class, view -> view.onUpdateDates(period));
    }

    @Override
    public final void onShowProgressDialog() {
        for (Object view : views) {
            ((TourPeriodView) view).onShowProgressDialog();
        }
    }

    @Override
    public final void onHideProgressDialog() {
        for (Object view : views) {
            ((TourPeriodView) view).onHideProgressDialog();
        }
    }

    @Override
    public final void updateFavoritesCounter(int count) {
        for (Object view : views) {
            ((TourPeriodView) view).updateFavoritesCounter(count);
        }
    }
}
