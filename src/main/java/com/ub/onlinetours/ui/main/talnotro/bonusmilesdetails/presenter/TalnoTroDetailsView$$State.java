/*
 * Moxy view state for the details screen, placed between its presenter and the attached views.
 * hideShimmer, showShimmer and update build their commands inline and call the views directly. The
 * progress-dialog and favourites-counter calls share run, which applies the command object itself.
 * Every path records its command with beforeApply first and returns early when no view is
 * attached, so the queue still holds the command for the next attach. update and the favourites
 * counter use AddToEndSingleStrategy, which keeps them queued after running, while the shimmer and
 * progress-dialog calls are one-execution.
 */
package com.ub.onlinetours.ui.main.talnotro.bonusmilesdetails.presenter;

import com.ub.onlinetours.ui.hotelsearch.ViewCallCommand;

import java.util.Iterator;
import java.util.List;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;
import moxy.viewstate.strategy.StateStrategy;

public final class TalnoTroDetailsView$$State extends MvpViewState<TalnoTroDetailsView> implements TalnoTroDetailsView {
    @Override
    public final void hideShimmer() {
        // Both are one-execution, so neither is replayed after it has run.
        ViewCallCommand<TalnoTroDetailsView> hideShimmerCommand = new ViewCallCommand<>("hideShimmer",
                OneExecutionStateStrategy.class, TalnoTroDetailsView::hideShimmer);
        viewCommands.beforeApply(hideShimmerCommand);

        if (hasNotView()) return;

        for (Iterator<TalnoTroDetailsView> it = views.iterator(); it.hasNext();) {
            TalnoTroDetailsView mvpView = it.next();
            mvpView.hideShimmer();
        }

        viewCommands.afterApply(hideShimmerCommand);
    }

    @Override
    public final void showShimmer() {
        ViewCallCommand<TalnoTroDetailsView> showShimmerCommand = new ViewCallCommand<>("showShimmer",
                OneExecutionStateStrategy.class, TalnoTroDetailsView::showShimmer);
        viewCommands.beforeApply(showShimmerCommand);

        if (hasNotView()) return;

        for (Iterator<TalnoTroDetailsView> it = views.iterator(); it.hasNext();) {
            TalnoTroDetailsView mvpView = it.next();
            mvpView.showShimmer();
        }

        // afterApply runs only after the views got the call; for the one-execution showShimmer it
        // removes the command, so a view attaching later is not shown the shimmer again.
        viewCommands.afterApply(showShimmerCommand);
    }

    /**
     * Takes a raw List, so its elements are not type-checked here and reach
     * update(List<TalnoTroDetailsItem>) unchecked.
     */
    @Override
    public final void update(List model) {
        // The list is passed through as
        // given, including null or empty.
        ViewCallCommand<TalnoTroDetailsView> updateCommand = new ViewCallCommand<>("update", AddToEndSingleStrategy.class, view -> view.update(model));
        viewCommands.beforeApply(updateCommand);

        if (hasNotView()) return;

        for (Iterator<TalnoTroDetailsView> it = views.iterator(); it.hasNext();) {
            TalnoTroDetailsView mvpView = it.next();
            mvpView.update(model);
        }

        viewCommands.afterApply(updateCommand);
    }

    /**
     * Unlike the inline methods, this loop goes through command.apply, so the direct call and a
     * later replay run the same lambda.
     */
    private void run(String tag, Class<? extends StateStrategy> strategy, ViewCallCommand.Call<TalnoTroDetailsView> call) {
        ViewCallCommand<TalnoTroDetailsView> command = new ViewCallCommand<>(tag, strategy, call);
        viewCommands.beforeApply(command);
        if (hasNotView()) return;
        for (TalnoTroDetailsView view : views) {
            command.apply(view);
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void onShowProgressDialog() {
        run("onShowProgressDialog", OneExecutionStateStrategy.class, TalnoTroDetailsView::onShowProgressDialog);
    }

    @Override
    public void onHideProgressDialog() {
        run("onHideProgressDialog", OneExecutionStateStrategy.class, TalnoTroDetailsView::onHideProgressDialog);
    }

    @Override
    public void updateFavoritesCounter(int count) {
        run("updateFavoritesCounter", AddToEndSingleStrategy.class, view -> view.updateFavoritesCounter(count));
    }
}
