/*
 * Keeps queued and live view calls for MainView on top of Moxy's MvpViewState. Each overridden
 * method wraps the call in a ViewCallCommand, hands it to the command queue, applies it directly
 * to every attached view, then lets the queue's strategy finish. The two settings methods spell
 * these steps out, and the others go through run().
 */
package com.ub.onlinetours.ui.main;

import android.os.Bundle;

import com.ub.onlinetours.ui.main.help.models.SettingsData;

import com.ub.onlinetours.ui.hotelsearch.ViewCallCommand;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;
import moxy.viewstate.strategy.StateStrategy;

public final class MainView$$State extends MvpViewState<com.ub.onlinetours.ui.main.MainView> implements MainView {


    @Override
    public void onSettingsLoadError(Bundle parameters) {
        ViewCallCommand<MainView> onSettingsLoadErrorCommand = new ViewCallCommand<>(
                "onSettingsLoadError", OneExecutionStateStrategy.class, view -> view.onSettingsLoadError(parameters));
        // beforeApply comes first so the command is queued even when no view is attached, and it
        // can be replayed when one attaches.
        viewCommands.beforeApply(onSettingsLoadErrorCommand);

        if (hasNotView()) {
            return;
        }

        for (com.ub.onlinetours.ui.main.MainView view : views) {
            view.onSettingsLoadError(parameters);
        }

        // afterApply lets the strategy drop one-shot commands once they have reached the views.
        viewCommands.afterApply(onSettingsLoadErrorCommand);
    }

    @Override
    public void onSettingsLoaded(Bundle parameters, SettingsData settings) {
        ViewCallCommand<MainView> onSettingsLoadedCommand = new ViewCallCommand<>(
                "onSettingsLoaded", OneExecutionStateStrategy.class, view -> view.onSettingsLoaded(parameters, settings));
        viewCommands.beforeApply(onSettingsLoadedCommand);

        if (hasNotView()) {
            return;
        }

        for (com.ub.onlinetours.ui.main.MainView view : views) {
            view.onSettingsLoaded(parameters, settings);
        }

        viewCommands.afterApply(onSettingsLoadedCommand);
    }

    /**
     * Shared path for the remaining methods: queue the command, return early if no view is
     * attached, apply it to each view, then call afterApply. The order matters for the same
     * reasons as in onSettingsLoadError.
     */
    private void run(String tag, Class<? extends StateStrategy> strategy, ViewCallCommand.Call<MainView> call) {
        ViewCallCommand<MainView> command = new ViewCallCommand<>(tag, strategy, call);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (MainView view : views) {
            command.apply(view);
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void onShowProgressDialog() {
        run("onShowProgressDialog", OneExecutionStateStrategy.class, MainView::onShowProgressDialog);
    }

    @Override
    public void onHideProgressDialog() {
        run("onHideProgressDialog", OneExecutionStateStrategy.class, MainView::onHideProgressDialog);
    }

    @Override
    public void updateFavoritesCounter(int count) {
        // AddToEndSingleStrategy keeps this count queued, so a newly attached view gets the latest
        // count.
        run("updateFavoritesCounter", AddToEndSingleStrategy.class, view -> view.updateFavoritesCounter(count));
    }
}
