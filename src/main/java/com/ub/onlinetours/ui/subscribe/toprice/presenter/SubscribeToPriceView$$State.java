/*
 * Relays the subscribe-to-price screen's view calls in the same way as the dialog's state class.
 * Each interface method becomes a tagged command handed to run. run queues the command in
 * viewCommands, applies it to every attached view and then releases it. Calls made with no view
 * attached stay queued until one attaches.
 */
package com.ub.onlinetours.ui.subscribe.toprice.presenter;

import com.ub.onlinetours.ui.hotelsearch.ViewCallCommand;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

import r8.SubscribeToPriceViewModel;

public final class SubscribeToPriceView$$State extends MvpViewState<SubscribeToPriceView> implements SubscribeToPriceView {

    /**
     * The tag is the method name. Under the one-execution strategy, afterApply removes the command
     * once attached views have received it.
     */
    private void run(String tag, ViewCallCommand.Call<SubscribeToPriceView> call) {
        ViewCallCommand<SubscribeToPriceView> command = new ViewCallCommand<>(tag, OneExecutionStateStrategy.class, call);
        this.viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (SubscribeToPriceView view : this.views) {
            command.apply(view);
        }
        this.viewCommands.afterApply(command);
    }

    public final void showErrorDialog(String str) {
        run("showErrorDialog", view -> view.showErrorDialog(str));
    }

    public final void showNetworkErrorDialog() {
        run("showNetworkErrorDialog", view -> view.showNetworkErrorDialog());
    }

    public final void showSnackBarNotification(String str) {
        run("showSnackBarNotification", view -> view.showSnackBarNotification(str));
    }

    /**
     * The lambda captures the model reference itself, so a queued update delivers that object as
     * it is when finally applied.
     */
    public final void update(SubscribeToPriceViewModel subscribeToPriceViewModel) {
        run("update", view -> view.update(subscribeToPriceViewModel));
    }

    public final void onShowProgressDialog() {
        run("onShowProgressDialog", view -> view.onShowProgressDialog());
    }

    public final void onHideProgressDialog() {
        run("onHideProgressDialog", view -> view.onHideProgressDialog());
    }

    public final void updateFavoritesCounter(int count) {
        run("updateFavoritesCounter", view -> view.updateFavoritesCounter(count));
    }
}
