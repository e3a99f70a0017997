/*
 * Moxy view state for the promo code screen, which presenters call in place of the real view. Each
 * of its own three methods builds a command and passes it to beforeApply. It then calls every
 * attached view directly and passes the command to afterApply. With no view attached, the queued
 * command waits to be replayed on attach. The inherited BaseView calls only reach views attached
 * at the moment.
 */
package com.ub.onlinetours.ui.touristsdata.promocode;

import com.ub.onlinetours.di.services.api.models.response.Order;
import com.ub.onlinetours.di.services.api.models.response.PromoCodeResponse;
import com.ub.onlinetours.ui.payment.PaymentView$$State$OnShowProgressBarCommand;
import com.ub.onlinetours.ui.hotelsearch.ViewCallCommand;

import java.util.Iterator;
import java.util.List;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public final class PromoCodeView$$State extends MvpViewState<PromoCodeView> implements PromoCodeView {

    @Override
    public void dismissDialog(PromoCodeResponse promoCodeResponse, List paymentVariants, int tourCost, int talnoTroForTour, int leftToPay, Integer oilTax, List paidServices, Order order) {
        Iterator it;
        // All arguments are captured so a later replay passes exactly these values.
        ViewCommand dismissDialogCommand = new PromoCodeView$$State$DismissDialogCommand(promoCodeResponse, paymentVariants, tourCost, talnoTroForTour, leftToPay, oilTax, paidServices, order);
        // Queued first, so the command is kept even when no view is attached.
        this.viewCommands.beforeApply(dismissDialogCommand);
        // When detached, the live calls and afterApply are both skipped, and the command stays
        // queued for the next attach.
        if (!hasNotView()) {
            it = this.views.iterator();
            while (it.hasNext()) {
                ((PromoCodeView) it.next()).dismissDialog(promoCodeResponse, paymentVariants, tourCost, talnoTroForTour, leftToPay, oilTax, paidServices, order);
            }
            // Under OneExecutionStateStrategy this removes the command once the attached views
            // have received it, so a reattach does not repeat it.
            this.viewCommands.afterApply(dismissDialogCommand);
        }
    }

    @Override
    public void promoCodeInputError(String message) {
        Iterator it;
        // The lambda captures message, so a replay shows the same error text.
        ViewCommand promoCodeInputErrorCommand = new ViewCallCommand<PromoCodeView>("promoCodeInputError",
                OneExecutionStateStrategy.class, view -> view.promoCodeInputError(message));
        this.viewCommands.beforeApply(promoCodeInputErrorCommand);
        if (!hasNotView()) {
            it = this.views.iterator();
            while (it.hasNext()) {
                ((PromoCodeView) it.next()).promoCodeInputError(message);
            }
            this.viewCommands.afterApply(promoCodeInputErrorCommand);
        }
    }

    @Override
    public void setStateButton(boolean isEnabled) {
        Iterator it;
        // The queued command is a PaymentView$$State$OnShowProgressBarCommand built with selector
        // 12, so any replay goes through that class's apply, while attached views get
        // setStateButton directly below.
        ViewCommand setStateButtonCommand = new PaymentView$$State$OnShowProgressBarCommand(isEnabled, 12);
        this.viewCommands.beforeApply(setStateButtonCommand);
        if (!hasNotView()) {
            it = this.views.iterator();
            while (it.hasNext()) {
                ((PromoCodeView) it.next()).setStateButton(isEnabled);
            }
            this.viewCommands.afterApply(setStateButtonCommand);
        }
    }

    /** The base view's calls reach the views attached now; no command keeps them for later ones. */
    @Override
    public void onShowProgressDialog() {
        // With no attached views the loop does nothing, and the call is lost.
        for (PromoCodeView view : this.views) view.onShowProgressDialog();
    }

    @Override
    public void onHideProgressDialog() {
        for (PromoCodeView view : this.views) view.onHideProgressDialog();
    }

    @Override
    public void updateFavoritesCounter(int count) {
        // The count is not stored, so a view attaching later does not get it from this state.
        for (PromoCodeView view : this.views) view.updateFavoritesCounter(count);
    }
}
