package com.ub.onlinetours.ui.searchparams.interfaces;

import com.ub.onlinetours.ui.orders.presenter.OrdersView$$State$HideShimmerCommand;
import com.ub.onlinetours.ui.reviews.interfaces.IAddReview$$State$UpdateCommand;
import com.ub.onlinetours.ui.toursgroup.ToursGroupView$$State$ShowErrorCommand;

import java.util.Iterator;
import java.util.List;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

/**
 * Queues each call in viewCommands, then forwards it to every attached view. A view attaching
 * later is replayed what the strategies retained.
 */
public final class IDepartureView$$State
        extends MvpViewState
        implements IDepartureView {
    @Override
    public final void onHideProgressDialog() {
        OrdersView$$State$HideShimmerCommand viewCommand = new OrdersView$$State$HideShimmerCommand(29, OneExecutionStateStrategy.class, "onHideProgressDialog");

        // This must happen before the no-view check. Otherwise, a hide call made while detached
        // would never reach the view.
        viewCommands.beforeApply(viewCommand);

        if (hasNotView()) {
            return;
        }

        Iterator i = views.iterator();

        while (i.hasNext()) {
            ((IDepartureView) i.next()).onHideProgressDialog();
        }

        // Skipped when no view is attached, which leaves the command queued for delivery on
        // attach.
        viewCommands.afterApply(viewCommand);
    }

    @Override
    public final void onShowProgressDialog() {
        ToursGroupView$$State$ShowErrorCommand viewCommand = new ToursGroupView$$State$ShowErrorCommand(1, OneExecutionStateStrategy.class, "onShowProgressDialog");

        viewCommands.beforeApply(viewCommand);

        if (hasNotView()) {
            return;
        }

        Iterator i = views.iterator();

        while (i.hasNext()) {
            ((IDepartureView) i.next()).onShowProgressDialog();
        }

        viewCommands.afterApply(viewCommand);
    }

    @Override
    public final void onUpdateDepartureList(List list) {
        IAddReview$$State$UpdateCommand updateCommand = new IAddReview$$State$UpdateCommand(list, 10);

        // The list reference is stored in the command as is, so the view receives whatever that
        // list holds when the command is applied.
        viewCommands.beforeApply(updateCommand);

        if (hasNotView()) {
            return;
        }

        Iterator i = views.iterator();

        while (i.hasNext()) {
            ((IDepartureView) i.next()).onUpdateDepartureList(list);
        }

        viewCommands.afterApply(updateCommand);
    }

    // Forwarded to the attached views as it is; nothing is kept for views that attach later.
    @Override
    public final void updateFavoritesCounter(int count) {
        for (Object view : views) {
            ((IDepartureView) view).updateFavoritesCounter(count);
        }
    }
}
