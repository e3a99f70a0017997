/*
 * Moxy view state for the TalnoTro screen. refreshData records a
 * TalnoTroView$$State$RefreshDataCommand and calls the attached views directly. The progress
 * dialogs and the favourites counter are wrapped by run in ViewCallCommand instances. Every call
 * follows the beforeApply, view check, apply, afterApply order, and a call made with no view
 * attached stays queued for the next attach.
 */
package com.ub.onlinetours.ui.main.talnotro;

import com.ub.onlinetours.di.services.api.models.response.TalnoTroModel;

import com.ub.onlinetours.ui.hotelsearch.ViewCallCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;
import moxy.viewstate.strategy.StateStrategy;

import java.util.Iterator;

import moxy.viewstate.MvpViewState;

public final class TalnoTroView$$State extends MvpViewState<TalnoTroView> implements TalnoTroView {
    @Override
    public final void refreshData(TalnoTroModel model) {
        // Kind 0 selects the refreshData tag with AddToEndSingleStrategy, and its apply casts to
        // TalnoTroView, so a replay on attach calls refreshData with this same model; any other
        // kind would queue a one-shot routeTalnoTroScreen aimed at ITourDataView.
        TalnoTroView$$State$RefreshDataCommand refreshDataCommand = new TalnoTroView$$State$RefreshDataCommand(model, 0);
        viewCommands.beforeApply(refreshDataCommand);

        if (hasNotView()) return;

        for (Iterator<TalnoTroView> it = views.iterator(); it.hasNext();) {
            TalnoTroView mvpView = it.next();
            mvpView.refreshData(model);
        }

        viewCommands.afterApply(refreshDataCommand);
    }

    private void run(String tag, Class<? extends StateStrategy> strategy, ViewCallCommand.Call<TalnoTroView> call) {
        ViewCallCommand<TalnoTroView> command = new ViewCallCommand<>(tag, strategy, call);
        viewCommands.beforeApply(command);
        if (hasNotView()) return;
        for (TalnoTroView view : views) {
            command.apply(view);
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void onShowProgressDialog() {
        run("onShowProgressDialog", OneExecutionStateStrategy.class, TalnoTroView::onShowProgressDialog);
    }

    @Override
    public void onHideProgressDialog() {
        run("onHideProgressDialog", OneExecutionStateStrategy.class, TalnoTroView::onHideProgressDialog);
    }

    @Override
    public void updateFavoritesCounter(int count) {
        run("updateFavoritesCounter", AddToEndSingleStrategy.class, view -> view.updateFavoritesCounter(count));
    }
}
