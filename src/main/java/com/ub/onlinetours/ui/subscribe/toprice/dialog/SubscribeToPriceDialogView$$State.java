package com.ub.onlinetours.ui.subscribe.toprice.dialog;

import com.ub.onlinetours.ui.orderdetail.presenter.OrderDetailsView$$State$SetTitleCommand;
import com.ub.onlinetours.ui.payment.PaymentView$$State$OnShowProgressBarCommand;
import com.ub.onlinetours.ui.toursgroup.ToursGroupView$$State$ShowErrorCommand;

import java.util.Iterator;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

/**
 * Moxy view state: each view call is recorded as a command before being forwarded, so a view that
 * attaches later can receive calls it missed.
 */
public final class SubscribeToPriceDialogView$$State extends MvpViewState implements SubscribeToPriceDialogView {
    /**
     * setContacts, setErrorNotification, setInputError, showErrorNotFoundDialog and success all
     * build the same command class. Only the trailing number (3 to 7) differs, so each method must
     * keep its own number.
     */
    public final void setContacts(String str, String str2) {
        OrderDetailsView$$State$SetTitleCommand setTitleCommand = new OrderDetailsView$$State$SetTitleCommand(str, str2, 3);
        // The command is queued before the views run, so it is kept even when no view is attached
        // yet.
        this.viewCommands.beforeApply(setTitleCommand);
        if (!hasNotView()) {
            for (Iterator iterator = this.views.iterator(); iterator.hasNext();) {
                SubscribeToPriceDialogView view = (SubscribeToPriceDialogView) iterator.next();
                view.setContacts(str, str2);
            }
            // afterApply runs only after every attached view has handled the call. With no view
            // attached it is skipped, and the queued command waits for the next view.
            this.viewCommands.afterApply(setTitleCommand);
        }
    }

    public final void setErrorNotification(String str, String str2) {
        OrderDetailsView$$State$SetTitleCommand setTitleCommand = new OrderDetailsView$$State$SetTitleCommand(str, str2, 4);
        this.viewCommands.beforeApply(setTitleCommand);
        if (!hasNotView()) {
            for (Iterator iterator = this.views.iterator(); iterator.hasNext();) {
                SubscribeToPriceDialogView view = (SubscribeToPriceDialogView) iterator.next();
                view.setErrorNotification(str, str2);
            }
            this.viewCommands.afterApply(setTitleCommand);
        }
    }

    public final void setInputError(String str, String str2) {
        OrderDetailsView$$State$SetTitleCommand setTitleCommand = new OrderDetailsView$$State$SetTitleCommand(str, str2, 5);
        this.viewCommands.beforeApply(setTitleCommand);
        if (!hasNotView()) {
            for (Iterator iterator = this.views.iterator(); iterator.hasNext();) {
                SubscribeToPriceDialogView view = (SubscribeToPriceDialogView) iterator.next();
                view.setInputError(str, str2);
            }
            this.viewCommands.afterApply(setTitleCommand);
        }
    }

    /**
     * setStateButton and setStateLoader share one command class and differ only by the trailing 8
     * or 9.
     */
    public final void setStateButton(boolean z) {
        PaymentView$$State$OnShowProgressBarCommand onShowProgressBarCommand = new PaymentView$$State$OnShowProgressBarCommand(z, 8);
        this.viewCommands.beforeApply(onShowProgressBarCommand);
        if (!hasNotView()) {
            for (Iterator iterator = this.views.iterator(); iterator.hasNext();) {
                SubscribeToPriceDialogView view = (SubscribeToPriceDialogView) iterator.next();
                view.setStateButton(z);
            }
            this.viewCommands.afterApply(onShowProgressBarCommand);
        }
    }

    public final void setStateLoader(boolean z) {
        PaymentView$$State$OnShowProgressBarCommand onShowProgressBarCommand = new PaymentView$$State$OnShowProgressBarCommand(z, 9);
        this.viewCommands.beforeApply(onShowProgressBarCommand);
        if (!hasNotView()) {
            for (Iterator iterator = this.views.iterator(); iterator.hasNext();) {
                SubscribeToPriceDialogView view = (SubscribeToPriceDialogView) iterator.next();
                view.setStateLoader(z);
            }
            this.viewCommands.afterApply(onShowProgressBarCommand);
        }
    }

    public final void showErrorNotFoundDialog(String str, String str2) {
        OrderDetailsView$$State$SetTitleCommand setTitleCommand = new OrderDetailsView$$State$SetTitleCommand(str, str2, 6);
        this.viewCommands.beforeApply(setTitleCommand);
        if (!hasNotView()) {
            for (Iterator iterator = this.views.iterator(); iterator.hasNext();) {
                SubscribeToPriceDialogView view = (SubscribeToPriceDialogView) iterator.next();
                view.showErrorNotFoundDialog(str, str2);
            }
            this.viewCommands.afterApply(setTitleCommand);
        }
    }

    public final void showNetworkErrorDialog() {
        // The one-execution strategy keeps this command queued until a view attaches, runs it
        // once, then drops it, so the network dialog is not replayed on every reattach.
        ToursGroupView$$State$ShowErrorCommand showErrorCommand = new ToursGroupView$$State$ShowErrorCommand(6, OneExecutionStateStrategy.class, "showNetworkErrorDialog");
        this.viewCommands.beforeApply(showErrorCommand);
        if (!hasNotView()) {
            for (Iterator iterator = this.views.iterator(); iterator.hasNext();) {
                SubscribeToPriceDialogView view = (SubscribeToPriceDialogView) iterator.next();
                view.showNetworkErrorDialog();
            }
            this.viewCommands.afterApply(showErrorCommand);
        }
    }

    public final void success(String str, String str2) {
        OrderDetailsView$$State$SetTitleCommand setTitleCommand = new OrderDetailsView$$State$SetTitleCommand(str, str2, 7);
        this.viewCommands.beforeApply(setTitleCommand);
        if (!hasNotView()) {
            for (Iterator iterator = this.views.iterator(); iterator.hasNext();) {
                SubscribeToPriceDialogView view = (SubscribeToPriceDialogView) iterator.next();
                view.success(str, str2);
            }
            this.viewCommands.afterApply(setTitleCommand);
        }
    }
}
