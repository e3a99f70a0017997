package com.ub.onlinetours.ui.main;

import android.os.Bundle;

import com.ub.onlinetours.ui.main.help.models.SettingsData;

import moxy.viewstate.MvpViewState;

public final class MainView$$State extends MvpViewState<com.ub.onlinetours.ui.main.MainView> implements MainView {


    @Override
    public void onSettingsLoadError(Bundle parameters) {
        com.ub.onlinetours.ui.main.MainView$$State$OnSettingsLoadErrorCommand
                onSettingsLoadErrorCommand =
                new com.ub.onlinetours.ui.main.MainView$$State$OnSettingsLoadErrorCommand(parameters);
        // Recorded before the view check so the command is kept even when no view is attached.
        viewCommands.beforeApply(onSettingsLoadErrorCommand);

        // Returning here skips afterApply, leaving the command queued for a view that attaches
        // later.
        if (hasNotView()) {
            return;
        }

        for (com.ub.onlinetours.ui.main.MainView view : views) {
            view.onSettingsLoadError(parameters);
        }

        // Runs after delivery so the strategy can drop one-shot commands from the queue.
        viewCommands.afterApply(onSettingsLoadErrorCommand);
    }

    @Override
    public void onSettingsLoaded(Bundle parameters, SettingsData settings) {
        com.ub.onlinetours.ui.main.MainView$$State$OnSettingsLoadedCommand
                onSettingsLoadedCommand =
                new com.ub.onlinetours.ui.main.MainView$$State$OnSettingsLoadedCommand(parameters, settings);
        viewCommands.beforeApply(onSettingsLoadedCommand);

        if (hasNotView()) {
            return;
        }

        for (com.ub.onlinetours.ui.main.MainView view : views) {
            view.onSettingsLoaded(parameters, settings);
        }

        viewCommands.afterApply(onSettingsLoadedCommand);
    }
}
