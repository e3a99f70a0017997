/*
 * Relays presenter calls to every attached ToursSearchBottomDialogView. The search-change calls
 * and setTypeSearch become one-execution Moxy commands: they are queued while no view is attached
 * and delivered once to every attached view. The favorites and progress calls skip the queue and
 * reach only the views attached at that moment.
 */
package com.ub.onlinetours.ui.searchparams.interfaces;

import moxy.viewstate.strategy.StateStrategy;
import com.ub.onlinetours.ui.hotelsearch.ViewCallCommand;
import com.ub.onlinetours.ui.searchparams.dialogs.TypeSearch;


import moxy.viewstate.MvpViewState;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public final class ToursSearchBottomDialogView$$State extends MvpViewState<ToursSearchBottomDialogView> implements ToursSearchBottomDialogView {

    /**
     * beforeApply sits ahead of the attach check so a call made while detached stays queued.
     * afterApply comes only after all attached views received the command, so the strategy can
     * remove it.
     */
    private void run(String tag, Class<? extends StateStrategy> strategy, ViewCallCommand.Call<ToursSearchBottomDialogView> call) {
        ViewCallCommand<ToursSearchBottomDialogView> command = new ViewCallCommand<>(tag, strategy, call);
        this.viewCommands.beforeApply(command);
        // With no view attached, the queued command waits for the next attach.
        if (this.hasNotView()) {
            return;
        }
        for (ToursSearchBottomDialogView view : this.views) {
            command.apply(view);
        }
        this.viewCommands.afterApply(command);
    }

    @Override
    public void onSearchChange() {
        run("onSearchChange", OneExecutionStateStrategy.class, view -> view.onSearchChange());
    }

    @Override
    public void onSearchChangeToHotel(int hotelId, String DefaultDepartureId) {
        // The hotel id and the departure id travel together in one command, so a replay delivers
        // both exactly as they were passed at call time.
        run("onSearchChangeToHotel", OneExecutionStateStrategy.class, view -> view.onSearchChangeToHotel(hotelId, DefaultDepartureId));
    }

    @Override
    public void setTypeSearch(TypeSearch typeSearch) {
        run("setTypeSearch", OneExecutionStateStrategy.class, view -> view.setTypeSearch(typeSearch));
    }

    @Override
    public final void updateFavoritesCounter(int count) {
        for (Object view : views) {
            ((ToursSearchBottomDialogView) view).updateFavoritesCounter(count);
        }
    }

    @Override
    public final void onShowProgressDialog() {
        for (Object view : views) {
            ((ToursSearchBottomDialogView) view).onShowProgressDialog();
        }
    }

    @Override
    public final void onHideProgressDialog() {
        for (Object view : views) {
            ((ToursSearchBottomDialogView) view).onHideProgressDialog();
        }
    }
}
