package com.ub.onlinetours.ui.searchparams.fragments.interfaces;

import com.ub.onlinetours.ui.orders.presenter.OrdersView$$State$HideShimmerCommand;
import com.ub.onlinetours.ui.payment.PaymentView$$State$OnShowProgressBarCommand;

import java.util.Iterator;
import java.util.List;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

/**
 * Every call is recorded in viewCommands and then forwarded to each attached view. A view that
 * attaches later is replayed whatever its commands' strategies still hold.
 */
public final class TourDateView$$State
        extends MvpViewState
        implements TourDateView {
    @Override
    public final void onShowProgressDialog() {
        OrdersView$$State$HideShimmerCommand viewCommand = new OrdersView$$State$HideShimmerCommand(26, OneExecutionStateStrategy.class, "onShowProgressDialog");

        // This step comes before the no-view check. Because of that, a call made while detached is
        // still queued and reaches the view once it attaches.
        viewCommands.beforeApply(viewCommand);

        // With no view attached, afterApply is skipped. The queued command is then left for the
        // strategy to apply on attach.
        if (hasNotView()) {
            return;
        }

        Iterator i = views.iterator();

        while (i.hasNext()) {
            ((TourDateView) i.next()).onShowProgressDialog();
        }

        // Runs only after every attached view has handled the call. Here the strategy decides
        // whether the command stays for later replay.
        viewCommands.afterApply(viewCommand);
    }

    @Override
    public final void onUpdateDates(List dates, String selectedDateString, String selectedPeriodString, boolean isDateCompleted, boolean isFirstLoad, boolean isPlusMinusDay) {
        TourDateView$$State$OnUpdateDatesCommand onUpdateDatesCommand = new TourDateView$$State$OnUpdateDatesCommand(dates, selectedDateString, selectedPeriodString, isDateCompleted, isFirstLoad, isPlusMinusDay);

        viewCommands.beforeApply(onUpdateDatesCommand);

        if (hasNotView()) {
            return;
        }

        Iterator i = views.iterator();

        while (i.hasNext()) {
            ((TourDateView) i.next()).onUpdateDates(dates, selectedDateString, selectedPeriodString, isDateCompleted, isFirstLoad, isPlusMinusDay);
        }

        viewCommands.afterApply(onUpdateDatesCommand);
    }

    @Override
    public final void onUpdatePlusMinusButton(boolean status) {
        PaymentView$$State$OnShowProgressBarCommand onShowProgressBarCommand = new PaymentView$$State$OnShowProgressBarCommand(status, 7);

        viewCommands.beforeApply(onShowProgressBarCommand);

        if (hasNotView()) {
            return;
        }

        Iterator i = views.iterator();

        while (i.hasNext()) {
            ((TourDateView) i.next()).onUpdatePlusMinusButton(status);
        }

        viewCommands.afterApply(onShowProgressBarCommand);
    }

    // Forwarded to the attached views as it is; nothing is kept for views that attach later.
    @Override
    public final void onHideProgressDialog() {
        for (Object view : views) {
            ((TourDateView) view).onHideProgressDialog();
        }
    }

    // Forwarded to the attached views as it is; nothing is kept for views that attach later.
    @Override
    public final void updateFavoritesCounter(int count) {
        for (Object view : views) {
            ((TourDateView) view).updateFavoritesCounter(count);
        }
    }
}
