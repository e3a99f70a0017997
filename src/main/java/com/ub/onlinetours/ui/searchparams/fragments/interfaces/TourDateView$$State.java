/*
 * Stands between a presenter and every attached TourDateView. Calls routed through run become
 * one-execution commands in Moxy's queue. They are held while no view is attached, or else applied
 * at once to each attached view. updateFavoritesCounter skips the queue.
 */
package com.ub.onlinetours.ui.searchparams.fragments.interfaces;

import moxy.viewstate.strategy.StateStrategy;
import com.ub.onlinetours.ui.hotelsearch.ViewCallCommand;

import java.util.List;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public final class TourDateView$$State extends MvpViewState<TourDateView> implements TourDateView {

    /**
     * beforeApply comes first so the command is queued even when the early return below fires.
     * afterApply runs only after every attached view got the command, and lets the strategy remove
     * it so a later attach does not replay it.
     */
    private void run(String tag, Class<? extends StateStrategy> strategy, ViewCallCommand.Call<TourDateView> call) {
        ViewCallCommand<TourDateView> command = new ViewCallCommand<>(tag, strategy, call);
        this.viewCommands.beforeApply(command);
        // With no view attached, the queued command waits for the next attach.
        if (this.hasNotView()) {
            return;
        }
        for (TourDateView view : this.views) {
            command.apply(view);
        }
        this.viewCommands.afterApply(command);
    }

    @Override
    public void onShowProgressDialog() {
        run("onShowProgressDialog", OneExecutionStateStrategy.class, view -> view.onShowProgressDialog());
    }

    @Override
    public void onUpdateDates(List dates, String selectedDateString, String selectedPeriodString, boolean isDateCompleted, boolean isFirstLoad, boolean isPlusMinusDay) {
        run("onUpdateDates", OneExecutionStateStrategy.class, view -> view.onUpdateDates(dates, selectedDateString, selectedPeriodString, isDateCompleted, isFirstLoad, isPlusMinusDay));
    }

    @Override
    public void onUpdatePlusMinusButton(boolean status) {
        run("onUpdatePlusMinusButton", OneExecutionStateStrategy.class, view -> view.onUpdatePlusMinusButton(status));
    }

    @Override
    public final void onHideProgressDialog() {
        run("onHideProgressDialog", OneExecutionStateStrategy.class, view -> view.onHideProgressDialog());
    }

    /**
     * Not queued, so with no view attached the count is lost and a view attached later never
     * receives it.
     */
    @Override
    public final void updateFavoritesCounter(int count) {
        for (Object view : views) {
            ((TourDateView) view).updateFavoritesCounter(count);
        }
    }
}
