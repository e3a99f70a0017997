/*
 * Moxy view state for the tourist passport form. Apart from updateFavoritesCounter, each method
 * queues a command in viewCommands via beforeApply before anything else and returns if no view is
 * attached, leaving the command for a view that attaches later. Otherwise it calls the same method
 * on every attached view and then afterApply. Argument-free calls use the shared numbered command,
 * onNeedRebuildFields has its own command class, and calls with other arguments use
 * ViewCallCommand lambdas or a shared command holding the boolean.
 */
package com.ub.onlinetours.ui.booking.dialogs.passport.interfaces;

import com.ub.onlinetours.di.services.api.models.response.Order;
import com.ub.onlinetours.ui.auth.interfaces.IAuthView$$State$OnGetCodeCommand;
import com.ub.onlinetours.ui.booking.models.ElderlyInsuranceNotificationData;
import com.ub.onlinetours.ui.hotelsearch.ViewCallCommand;
import com.ub.onlinetours.ui.payment.PaymentView$$State$OnShowProgressBarCommand;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

// Command classes are shared between views; the numeric argument selects which view method they apply.
public final class TouristPassportFieldView$$State extends MvpViewState implements TouristPassportFieldView {
    public final void onHideProgressDialog() {
        // OneExecutionStateStrategy delivers this hide once, to the current views or to the next
        // one that attaches, and does not replay it afterwards.
        IAuthView$$State$OnGetCodeCommand command = new IAuthView$$State$OnGetCodeCommand(19, OneExecutionStateStrategy.class, "onHideProgressDialog");
        this.viewCommands.beforeApply(command);
        if (hasNotView())
            return;
        for (Object view : this.views)
            ((TouristPassportFieldView) view).onHideProgressDialog();
        this.viewCommands.afterApply(command);
    }

    public final void onNeedRebuildFields(String actorField, boolean clear, boolean isPut) {
        // With AddToEndSingleStrategy the rebuild stays queued after delivery, so a view that
        // reattaches rebuilds its fields again with the latest actorField, clear and isPut.
        TouristPassportFieldView$$State$OnNeedRebuildFieldsCommand command = new TouristPassportFieldView$$State$OnNeedRebuildFieldsCommand(actorField, clear, isPut);
        this.viewCommands.beforeApply(command);
        if (hasNotView())
            return;
        for (Object view : this.views)
            ((TouristPassportFieldView) view).onNeedRebuildFields(actorField, clear, isPut);
        this.viewCommands.afterApply(command);
    }

    public final void onShowProgressDialog() {
        // Like the hide call above, this show is delivered a single time; a view reattaching after
        // it ran gets no progress dialog from replay.
        IAuthView$$State$OnGetCodeCommand command = new IAuthView$$State$OnGetCodeCommand(20, OneExecutionStateStrategy.class, "onShowProgressDialog");
        this.viewCommands.beforeApply(command);
        if (hasNotView())
            return;
        for (Object view : this.views)
            ((TouristPassportFieldView) view).onShowProgressDialog();
        this.viewCommands.afterApply(command);
    }

    public final void onVerifySuccess(Order order, ElderlyInsuranceNotificationData elderlyInsuranceNotificationData) {
        // The lambda captures order and the insurance data so the queued command can make the same
        // call on a view that attaches later.
        ViewCallCommand<TouristPassportFieldView> command = new ViewCallCommand<>("onVerifySuccess", OneExecutionStateStrategy.class, view -> view.onVerifySuccess(order, elderlyInsuranceNotificationData));
        this.viewCommands.beforeApply(command);
        if (hasNotView())
            return;
        for (Object view : this.views)
            ((TouristPassportFieldView) view).onVerifySuccess(order, elderlyInsuranceNotificationData);
        this.viewCommands.afterApply(command);
    }

    public final void sendEventClickFieldTouristScreen(String fieldName) {
        // fieldName is captured in the lambda, and the one-shot strategy keeps the event from
        // being sent again when a view reattaches.
        ViewCallCommand<TouristPassportFieldView> command = new ViewCallCommand<>("sendEventClickFieldTouristScreen", OneExecutionStateStrategy.class, view -> view.sendEventClickFieldTouristScreen(fieldName));
        this.viewCommands.beforeApply(command);
        if (hasNotView())
            return;
        for (Object view : this.views)
            ((TouristPassportFieldView) view).sendEventClickFieldTouristScreen(fieldName);
        this.viewCommands.afterApply(command);
    }

    public final void sendEventClickSavedTouristScreen() {
        // Unlike the other sendEvent calls, this one uses AddToEndSingleStrategy, so it stays
        // queued and is replayed to a view that attaches later.
        IAuthView$$State$OnGetCodeCommand command = new IAuthView$$State$OnGetCodeCommand(21, AddToEndSingleStrategy.class, "sendEventClickSavedTouristScreen");
        this.viewCommands.beforeApply(command);
        if (hasNotView())
            return;
        for (Object view : this.views)
            ((TouristPassportFieldView) view).sendEventClickSavedTouristScreen();
        this.viewCommands.afterApply(command);
    }

    public final void sendEventErrorDetected(String error) {
        // The error text is captured in the lambda and delivered once, so the same error event is
        // not repeated on reattach.
        ViewCallCommand<TouristPassportFieldView> command = new ViewCallCommand<>("sendEventErrorDetected", OneExecutionStateStrategy.class, view -> view.sendEventErrorDetected(error));
        this.viewCommands.beforeApply(command);
        if (hasNotView())
            return;
        for (Object view : this.views)
            ((TouristPassportFieldView) view).sendEventErrorDetected(error);
        this.viewCommands.afterApply(command);
    }

    /**
     * The only method here that skips viewCommands and the hasNotView check; it simply loops over
     * whatever views are attached at the moment.
     */
    public final void updateFavoritesCounter(int count) {
        // The passport form shows no counter, so nothing is kept for replay.
        for (Object view : this.views)
            ((TouristPassportFieldView) view).updateFavoritesCounter(count);
    }

    public final void sendEventSaveTouristScreen(boolean isSaved) {
        // isSaved is held in the shared command so the call can be made later on a view that
        // attaches after it was queued.
        PaymentView$$State$OnShowProgressBarCommand command = new PaymentView$$State$OnShowProgressBarCommand(isSaved, 1);
        this.viewCommands.beforeApply(command);
        if (hasNotView())
            return;
        for (Object view : this.views)
            ((TouristPassportFieldView) view).sendEventSaveTouristScreen(isSaved);
        this.viewCommands.afterApply(command);
    }
}
