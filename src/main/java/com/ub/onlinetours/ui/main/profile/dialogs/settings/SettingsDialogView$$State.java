/*
 * Moxy view state for the settings dialog, standing between its presenter and the attached dialog
 * views. Every call goes the same way: its command is recorded with viewCommands.beforeApply, the
 * method stops there if no view is attached, and otherwise the call reaches each view before
 * afterApply runs. successRemove and the progress-dialog calls are one-execution. Only the
 * favourites counter uses AddToEndSingleStrategy and stays queued after it runs.
 */
package com.ub.onlinetours.ui.main.profile.dialogs.settings;


import com.ub.onlinetours.ui.hotelsearch.ViewCallCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.StateStrategy;

import java.util.Iterator;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public final class SettingsDialogView$$State extends MvpViewState<SettingsDialogView> implements SettingsDialogView {
    @Override
    public final void successRemove() {
        // It is one-execution, so a view that attaches after
        // delivery does not get it again.
        ViewCallCommand<SettingsDialogView> successRemoveCommand = new ViewCallCommand<>("successRemove",
                OneExecutionStateStrategy.class, SettingsDialogView::successRemove);
        viewCommands.beforeApply(successRemoveCommand);

        if (hasNotView()) return;

        for (Iterator<SettingsDialogView> it = views.iterator(); it.hasNext();) {
            SettingsDialogView mvpView = it.next();
            mvpView.successRemove();
        }

        viewCommands.afterApply(successRemoveCommand);
    }

    /**
     * Builds the command from the tag, strategy and call; if no view is attached it waits in the
     * queue, and the call is made on the next attach.
     */
    private void run(String tag, Class<? extends StateStrategy> strategy, ViewCallCommand.Call<SettingsDialogView> call) {
        ViewCallCommand<SettingsDialogView> command = new ViewCallCommand<>(tag, strategy, call);
        viewCommands.beforeApply(command);
        if (hasNotView()) return;
        for (SettingsDialogView view : views) {
            command.apply(view);
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void onShowProgressDialog() {
        run("onShowProgressDialog", OneExecutionStateStrategy.class, SettingsDialogView::onShowProgressDialog);
    }

    @Override
    public void onHideProgressDialog() {
        run("onHideProgressDialog", OneExecutionStateStrategy.class, SettingsDialogView::onHideProgressDialog);
    }

    @Override
    public void updateFavoritesCounter(int count) {
        run("updateFavoritesCounter", AddToEndSingleStrategy.class, view -> view.updateFavoritesCounter(count));
    }
}
