package com.ub.onlinetours.ui.searchparams.interfaces;

import com.ub.onlinetours.ui.orders.presenter.OrdersView$$State$HideShimmerCommand;

import java.util.Iterator;
import java.util.List;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

/**
 * Each call is queued in viewCommands and then sent to every attached view. A later attach replays
 * commands the strategy kept.
 */
public final class IArrivalView$$State
        extends MvpViewState
        implements IArrivalView {
    @Override
    public final void onHideProgressDialog() {
        OrdersView$$State$HideShimmerCommand onHideProgressDialogCommand = new OrdersView$$State$HideShimmerCommand(27, OneExecutionStateStrategy.class, "onHideProgressDialog");

        // Recording precedes the no-view check, so a progress call made while detached is not
        // lost.
        viewCommands.beforeApply(onHideProgressDialogCommand);

        if (hasNotView()) {
            return;
        }

        Iterator i = views.iterator();

        while (i.hasNext()) {
            ((IArrivalView) i.next()).onHideProgressDialog();
        }

        // Runs only once all attached views have shown the dialog. The strategy decides here
        // whether the command is kept.
        viewCommands.afterApply(onHideProgressDialogCommand);
    }

    @Override
    public final void onLoadArrivals(List data, boolean notifyDataChanged, String targetItemId) {
        // Arguments are forwarded in the same order as onLoadArrivals. The command stores them
        // under its own field names.
        IArrivalView$$State$OnLoadArrivalsCommand onLoadArrivalsCommand = new IArrivalView$$State$OnLoadArrivalsCommand(targetItemId, data, notifyDataChanged);

        viewCommands.beforeApply(onLoadArrivalsCommand);

        if (hasNotView()) {
            return;
        }

        Iterator i = views.iterator();

        while (i.hasNext()) {
            ((IArrivalView) i.next()).onLoadArrivals(data, notifyDataChanged, targetItemId);
        }

        viewCommands.afterApply(onLoadArrivalsCommand);
    }

    @Override
    public final void onShowProgressDialog() {
        OrdersView$$State$HideShimmerCommand onShowProgressDialogCommand = new OrdersView$$State$HideShimmerCommand(28, OneExecutionStateStrategy.class, "onShowProgressDialog");

        viewCommands.beforeApply(onShowProgressDialogCommand);

        if (hasNotView()) {
            return;
        }

        Iterator i = views.iterator();

        while (i.hasNext()) {
            ((IArrivalView) i.next()).onShowProgressDialog();
        }

        viewCommands.afterApply(onShowProgressDialogCommand);
    }

    // Forwarded to the attached views as it is; nothing is kept for views that attach later.
    @Override
    public final void updateFavoritesCounter(int count) {
        for (Object view : views) {
            ((IArrivalView) view).updateFavoritesCounter(count);
        }
    }
}
