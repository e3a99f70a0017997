/*
 * Records and forwards each PromoCodeView call through Moxy's view state, so calls made while no
 * view is attached are not lost. Every method follows the same order: wrap the call and its
 * arguments in a ViewCallCommand, register it with viewCommands.beforeApply, call the real method
 * on each attached view, then report it through afterApply. All commands use
 * OneExecutionStateStrategy. A command queued without a view is therefore replayed once when a
 * view attaches and then dropped, not re-applied on each attach.
 */
package com.ub.onlinetours.ui.booking.dialogs.promocode;

import com.ub.onlinetours.ui.hotelsearch.ViewCallCommand;

import com.ub.onlinetours.di.services.api.models.response.Order;
import com.ub.onlinetours.di.services.api.models.response.OrderDetailResponse;
import com.ub.onlinetours.di.services.api.models.response.PromoCodeResponse;
import com.ub.onlinetours.di.services.api.models.response.TourOverviewResponse;

import java.util.Iterator;
import java.util.List;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class PromoCodeView$$State extends MvpViewState<PromoCodeView> implements PromoCodeView {
    @Override
    public void dismissDialog(PromoCodeResponse promoCodeResponse, List<OrderDetailResponse.PaymentVariant> paymentVariants, int firstValue, int secondValue, int thirdValue, Integer extraValue, List<TourOverviewResponse.Service> services, Order order) {
        // The lambda captures all eight arguments, including a possibly null extraValue and order,
        // so a later replay passes the same values as this call.
        ViewCommand<PromoCodeView> dismissDialogCommand = new ViewCallCommand<>("dismissDialog", OneExecutionStateStrategy.class, view -> view.dismissDialog(promoCodeResponse, paymentVariants, firstValue, secondValue, thirdValue, extraValue, services, order));
        // The command is registered before the view check, which keeps it queued when no view is
        // attached.
        this.viewCommands.beforeApply(dismissDialogCommand);
        // When hasNotView() is true the method stops here, leaving the command pending and
        // skipping afterApply.
        if (!hasNotView()) {
            Iterator<PromoCodeView> it = this.views.iterator();
            while (it.hasNext()) {
                it.next().dismissDialog(promoCodeResponse, paymentVariants, firstValue, secondValue, thirdValue, extraValue, services, order);
            }
            // afterApply runs only after every attached view has handled the call. Under the
            // one-execution strategy this removes the command so it is not replayed.
            this.viewCommands.afterApply(dismissDialogCommand);
        }
    }

    @Override
    public void onHideProgressDialog() {
        // A method reference is enough here because this call has no arguments to capture.
        ViewCommand<PromoCodeView> showHideCommand = new ViewCallCommand<>("onHideProgressDialog", OneExecutionStateStrategy.class, PromoCodeView::onHideProgressDialog);
        this.viewCommands.beforeApply(showHideCommand);
        if (!hasNotView()) {
            Iterator<PromoCodeView> it = this.views.iterator();
            while (it.hasNext()) {
                it.next().onHideProgressDialog();
            }
            this.viewCommands.afterApply(showHideCommand);
        }
    }

    @Override
    public void onShowProgressDialog() {
        ViewCommand<PromoCodeView> showHideCommand = new ViewCallCommand<>("onShowProgressDialog", OneExecutionStateStrategy.class, PromoCodeView::onShowProgressDialog);
        this.viewCommands.beforeApply(showHideCommand);
        if (!hasNotView()) {
            Iterator<PromoCodeView> it = this.views.iterator();
            while (it.hasNext()) {
                it.next().onShowProgressDialog();
            }
            this.viewCommands.afterApply(showHideCommand);
        }
    }

    @Override
    public void promoCodeInputError(String message) {
        // The message string is captured so a replay shows the same error text.
        ViewCommand<PromoCodeView> errorMessageCommand = new ViewCallCommand<>("promoCodeInputError", OneExecutionStateStrategy.class, view -> view.promoCodeInputError(message));
        this.viewCommands.beforeApply(errorMessageCommand);
        if (!hasNotView()) {
            Iterator<PromoCodeView> it = this.views.iterator();
            while (it.hasNext()) {
                it.next().promoCodeInputError(message);
            }
            this.viewCommands.afterApply(errorMessageCommand);
        }
    }

    @Override
    public void setStateButton(boolean enabled) {
        ViewCommand<PromoCodeView> flagCommand = new ViewCallCommand<>("setStateButton", OneExecutionStateStrategy.class, view -> view.setStateButton(enabled));
        this.viewCommands.beforeApply(flagCommand);
        if (!hasNotView()) {
            Iterator<PromoCodeView> it = this.views.iterator();
            while (it.hasNext()) {
                it.next().setStateButton(enabled);
            }
            this.viewCommands.afterApply(flagCommand);
        }
    }

    @Override
    public void updateFavoritesCounter(int counter) {
        // The counter value is captured at call time, so a replay uses it and not any later value.
        ViewCommand<PromoCodeView> favoritesCounterCommand = new ViewCallCommand<>("updateFavoritesCounter", OneExecutionStateStrategy.class, view -> view.updateFavoritesCounter(counter));
        this.viewCommands.beforeApply(favoritesCounterCommand);
        if (!hasNotView()) {
            Iterator<PromoCodeView> it = this.views.iterator();
            while (it.hasNext()) {
                it.next().updateFavoritesCounter(counter);
            }
            this.viewCommands.afterApply(favoritesCounterCommand);
        }
    }
}
