package com.ub.onlinetours.ui.subscribe.toprice.presenter;

import com.ub.onlinetours.ui.main.MainView$$State$OnSettingsLoadErrorCommand;
import com.ub.onlinetours.ui.payment.PaymentView$$State$AttachFailureFragmentCommand;
import com.ub.onlinetours.ui.toursgroup.ToursGroupView$$State$ShowErrorCommand;

import java.util.Iterator;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

/**
 * Moxy view state for the screen: calls are queued through viewCommands and forwarded to every
 * attached view.
 */
public final class SubscribeToPriceView$$State extends MvpViewState implements SubscribeToPriceView {
    public final void showErrorDialog(String str) {
        // showErrorDialog and showSnackBarNotification build the same command class, told apart
        // only by the trailing 10 or 11.
        PaymentView$$State$AttachFailureFragmentCommand attachFailureFragmentCommand = new PaymentView$$State$AttachFailureFragmentCommand(str, 10);
        this.viewCommands.beforeApply(attachFailureFragmentCommand);
        if (!hasNotView()) {
            for (Iterator iterator = this.views.iterator(); iterator.hasNext();) {
                SubscribeToPriceView view = (SubscribeToPriceView) iterator.next();
                view.showErrorDialog(str);
            }
            this.viewCommands.afterApply(attachFailureFragmentCommand);
        }
    }

    public final void showNetworkErrorDialog() {
        // Executed once on an attached view and then dropped, so a reattached view does not show
        // the network error again.
        ToursGroupView$$State$ShowErrorCommand showErrorCommand = new ToursGroupView$$State$ShowErrorCommand(7, OneExecutionStateStrategy.class, "showNetworkErrorDialog");
        this.viewCommands.beforeApply(showErrorCommand);
        if (!hasNotView()) {
            for (Iterator iterator = this.views.iterator(); iterator.hasNext();) {
                SubscribeToPriceView view = (SubscribeToPriceView) iterator.next();
                view.showNetworkErrorDialog();
            }
            this.viewCommands.afterApply(showErrorCommand);
        }
    }

    public final void showSnackBarNotification(String str) {
        PaymentView$$State$AttachFailureFragmentCommand attachFailureFragmentCommand = new PaymentView$$State$AttachFailureFragmentCommand(str, 11);
        this.viewCommands.beforeApply(attachFailureFragmentCommand);
        if (!hasNotView()) {
            for (Iterator iterator = this.views.iterator(); iterator.hasNext();) {
                SubscribeToPriceView view = (SubscribeToPriceView) iterator.next();
                view.showSnackBarNotification(str);
            }
            this.viewCommands.afterApply(attachFailureFragmentCommand);
        }
    }

    public final void update(SubscribeToPriceViewModel subscribeToPriceViewModel) {
        MainView$$State$OnSettingsLoadErrorCommand onSettingsLoadErrorCommand = new MainView$$State$OnSettingsLoadErrorCommand(subscribeToPriceViewModel);
        this.viewCommands.beforeApply(onSettingsLoadErrorCommand);
        // With no view attached, the command stays queued and afterApply is skipped until a view
        // can execute it.
        if (!hasNotView()) {
            for (Iterator iterator = this.views.iterator(); iterator.hasNext();) {
                SubscribeToPriceView view = (SubscribeToPriceView) iterator.next();
                view.update(subscribeToPriceViewModel);
            }
            this.viewCommands.afterApply(onSettingsLoadErrorCommand);
        }
    }
}
