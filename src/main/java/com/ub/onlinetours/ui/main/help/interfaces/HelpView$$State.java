/*
 * Moxy view state for the help screen: presenters call it in place of the view, and each call is
 * recorded in viewCommands before it reaches whichever views are attached. update and the
 * favourites counter use AddToEndSingleStrategy, so they stay in the queue after running and are
 * replayed to a view that attaches later. The progress-dialog calls are one-execution and are
 * dropped once applied. update builds its command inline, while the other three go through run;
 * both paths keep the same beforeApply, view check, apply, afterApply order.
 */
package com.ub.onlinetours.ui.main.help.interfaces;

import com.ub.onlinetours.ui.hotelsearch.ViewCallCommand;
import com.ub.onlinetours.ui.main.help.presenter.HelpViewModel;

import java.util.Iterator;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;
import moxy.viewstate.strategy.StateStrategy;

public final class HelpView$$State extends MvpViewState<HelpView> implements HelpView {
    @Override
    public final void update(HelpViewModel model) {
        ViewCallCommand<HelpView> updateCommand = new ViewCallCommand<>("update", AddToEndSingleStrategy.class, view -> view.update(model));
        // Queued before the view check, so an update sent while detached is delivered on attach.
        viewCommands.beforeApply(updateCommand);

        if (hasNotView()) return;

        for (Iterator<HelpView> it = views.iterator(); it.hasNext();) {
            HelpView mvpView = it.next();
            mvpView.update(model);
        }

        viewCommands.afterApply(updateCommand);
    }

    /**
     * Shared path for the inherited calls; the lambda or method reference is what a replay
     * invokes, so it must capture every argument the view needs.
     */
    private void run(String tag, Class<? extends StateStrategy> strategy, ViewCallCommand.Call<HelpView> call) {
        ViewCallCommand<HelpView> command = new ViewCallCommand<>(tag, strategy, call);
        viewCommands.beforeApply(command);
        if (hasNotView()) return;
        for (HelpView view : views) {
            command.apply(view);
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void onShowProgressDialog() {
        run("onShowProgressDialog", OneExecutionStateStrategy.class, HelpView::onShowProgressDialog);
    }

    @Override
    public void onHideProgressDialog() {
        run("onHideProgressDialog", OneExecutionStateStrategy.class, HelpView::onHideProgressDialog);
    }

    @Override
    public void updateFavoritesCounter(int count) {
        run("updateFavoritesCounter", AddToEndSingleStrategy.class, view -> view.updateFavoritesCounter(count));
    }
}
