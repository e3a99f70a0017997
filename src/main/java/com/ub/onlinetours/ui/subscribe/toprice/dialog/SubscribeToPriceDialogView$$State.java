/*
 * Relays calls meant for the subscribe-to-price dialog view to its attached views through Moxy's
 * view state. Each public method packs its arguments into a lambda and passes it with a tag to
 * run. run registers the command with viewCommands under the one-execution strategy before
 * delivering it. A call made while no view is attached is therefore held and delivered once a view
 * attaches.
 */
package com.ub.onlinetours.ui.subscribe.toprice.dialog;

import com.ub.onlinetours.ui.hotelsearch.ViewCallCommand;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public final class SubscribeToPriceDialogView$$State extends MvpViewState<SubscribeToPriceDialogView> implements SubscribeToPriceDialogView {

    /**
     * The order matters. beforeApply must queue the command first. Under
     * OneExecutionStateStrategy, afterApply then drops it, so views get it once rather than on
     * every reattach.
     */
    private void run(String tag, ViewCallCommand.Call<SubscribeToPriceDialogView> call) {
        ViewCallCommand<SubscribeToPriceDialogView> command = new ViewCallCommand<>(tag, OneExecutionStateStrategy.class, call);
        this.viewCommands.beforeApply(command);
        // Returning here skips afterApply and leaves the command queued for Moxy to apply when a
        // view attaches.
        if (hasNotView()) {
            return;
        }
        for (SubscribeToPriceDialogView view : this.views) {
            command.apply(view);
        }
        this.viewCommands.afterApply(command);
    }

    public final void setContacts(String str, String str2) {
        run("setContacts", view -> view.setContacts(str, str2));
    }

    public final void setErrorNotification(String str, String str2) {
        run("setErrorNotification", view -> view.setErrorNotification(str, str2));
    }

    public final void setInputError(String str, String str2) {
        run("setInputError", view -> view.setInputError(str, str2));
    }

    public final void setStateButton(boolean z) {
        run("setStateButton", view -> view.setStateButton(z));
    }

    public final void setStateLoader(boolean z) {
        run("setStateLoader", view -> view.setStateLoader(z));
    }

    public final void showErrorNotFoundDialog(String str, String str2) {
        run("showErrorNotFoundDialog", view -> view.showErrorNotFoundDialog(str, str2));
    }

    public final void showNetworkErrorDialog() {
        run("showNetworkErrorDialog", view -> view.showNetworkErrorDialog());
    }

    public final void success(String str, String str2) {
        run("success", view -> view.success(str, str2));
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
