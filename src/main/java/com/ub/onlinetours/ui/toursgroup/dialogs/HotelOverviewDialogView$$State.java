/*
 * Turns each ToursGroupView call into a tagged command, queues it in viewCommands and applies it
 * to attached views through one shared run helper. The strategy passed with each tag decides what
 * stays queued for a later attach: progress show and hide run once, while the loaded info and the
 * favorites counter keep their latest value.
 */
package com.ub.onlinetours.ui.toursgroup.dialogs;

import com.ub.onlinetours.ui.hoteloverview.HotelOverviewViewModel;
import com.ub.onlinetours.ui.hotelsearch.ViewCallCommand;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;
import moxy.viewstate.strategy.StateStrategy;

/**
 * The hotel summary sheet's view state: each call goes to viewCommands and to every attached sheet,
 * so a sheet that attaches later still gets the loaded hotel; the progress calls run once.
 */
public final class HotelOverviewDialogView$$State extends MvpViewState<ToursGroupView> implements ToursGroupView {

    /**
     * The command is queued by beforeApply before the view check, so with no view attached it
     * stays queued and afterApply is skipped. Otherwise the same command is applied to each view
     * in turn, and afterApply then lets the strategy prune the queue once.
     */
    private void run(String tag, Class<? extends StateStrategy> strategy, ViewCallCommand.Call<ToursGroupView> call) {
        ViewCallCommand<ToursGroupView> command = new ViewCallCommand<>(tag, strategy, call);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }
        for (ToursGroupView view : this.views) {
            command.apply(view);
        }
        this.viewCommands.afterApply(command);
    }

    @Override
    public void onHideProgressDialog() {
        // Under OneExecutionStateStrategy the command leaves the queue after it is applied, so a
        // hide already delivered is not replayed on a later attach.
        run("onHideProgressDialog", OneExecutionStateStrategy.class, ToursGroupView::onHideProgressDialog);
    }

    @Override
    public void onInfoLoaded(HotelOverviewViewModel viewModel) {
        // AddToEndSingleStrategy drops earlier commands with this tag, so two loads leave one
        // queued command, which replays the second view model on each attach.
        run("onInfoLoaded", AddToEndSingleStrategy.class, view -> view.onInfoLoaded(viewModel));
    }

    @Override
    public void onShowProgressDialog() {
        run("onShowProgressDialog", OneExecutionStateStrategy.class, ToursGroupView::onShowProgressDialog);
    }

    @Override
    public void updateFavoritesCounter(int count) {
        // Same rule as onInfoLoaded: counts 3 then 5 leave only 5 to replay.
        run("updateFavoritesCounter", AddToEndSingleStrategy.class, view -> view.updateFavoritesCounter(count));
    }
}
