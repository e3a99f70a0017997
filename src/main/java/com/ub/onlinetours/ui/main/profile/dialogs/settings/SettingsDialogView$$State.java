package com.ub.onlinetours.ui.main.profile.dialogs.settings;

import com.ub.onlinetours.ui.orders.presenter.OrdersView$$State$HideShimmerCommand;

import java.util.Iterator;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public final class SettingsDialogView$$State extends MvpViewState<SettingsDialogView> implements SettingsDialogView {
    @Override
    public final void successRemove() {
        // Kind 10 selects successRemove. It is one-execution, so a view that attaches after
        // delivery does not get it again.
        OrdersView$$State$HideShimmerCommand successRemoveCommand = new OrdersView$$State$HideShimmerCommand(10,
                OneExecutionStateStrategy.class, "successRemove");
        viewCommands.beforeApply(successRemoveCommand);

        // If no view is attached, the command stays queued until one attaches and is then run
        // once.
        if (hasNotView()) return;

        for (Iterator<SettingsDialogView> it = views.iterator(); it.hasNext();) {
            SettingsDialogView mvpView = it.next();
            mvpView.successRemove();
        }

        viewCommands.afterApply(successRemoveCommand);
    }
}
