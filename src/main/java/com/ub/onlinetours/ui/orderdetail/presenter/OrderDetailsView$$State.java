package com.ub.onlinetours.ui.orderdetail.presenter;

import com.ub.onlinetours.ui.orders.presenter.OrdersView$$State$HideShimmerCommand;
import com.ub.onlinetours.ui.payment.PaymentView$$State$AttachFailureFragmentCommand;
import com.ub.onlinetours.ui.payment.PaymentView$$State$OnShowProgressBarCommand;
import com.ub.onlinetours.ui.reviews.interfaces.IAddReview$$State$UpdateCommand;
import com.ub.onlinetours.ui.touristsdata.TouristsDataView$$State$ShowAlertCommand;
import com.ub.onlinetours.ui.touristsdata.promocode.PromoCodeView$$State$DismissDialogCommand;
import com.ub.onlinetours.ui.toursgroup.model.GroupAnalyticsModel;
import com.ub.onlinetours.utils.prices.PricesModel;

import java.util.ArrayList;
import java.util.List;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

/**
 * Each method records a command and forwards the call to every attached view. The command queue
 * then applies the command's strategy.
 */
public final class OrderDetailsView$$State extends MvpViewState implements OrderDetailsView {
    @Override
    public void update(List order) {
        // The list is cast to ArrayList, so any other List implementation throws
        // ClassCastException here. A null list passes the cast.
        IAddReview$$State$UpdateCommand updateCommand = new IAddReview$$State$UpdateCommand(7, (ArrayList) order);
        // The command is recorded before the view check. A call made with no view attached can
        // then be replayed to the next one, depending on the command's strategy.
        viewCommands.beforeApply(updateCommand);

        // With no view attached, afterApply never runs, so a one-execution command stays queued
        // until a view attaches.
        if (hasNotView()) {
            return;
        }

        for (Object view : views) {
            OrderDetailsView mvpView = (OrderDetailsView) view;
            mvpView.update(order);
        }

        // afterApply runs only after every view has received the call. For one-execution commands,
        // this is when the command leaves the queue.
        viewCommands.afterApply(updateCommand);
    }

    @Override
    public void openPaymentWebView(String paymentId, String paymentMerchant, int paymentAmount,
            int orderId, String currency, int applicationId, GroupAnalyticsModel analyticsModel, String email) {
        // The command takes its arguments by position, in the same order they are passed to the
        // views below.
        PromoCodeView$$State$DismissDialogCommand openPaymentWebViewCommand = new PromoCodeView$$State$DismissDialogCommand(paymentId, paymentMerchant, paymentAmount, orderId, currency, applicationId, analyticsModel, email);
        viewCommands.beforeApply(openPaymentWebViewCommand);

        if (hasNotView()) {
            return;
        }

        for (Object view : views) {
            OrderDetailsView mvpView = (OrderDetailsView) view;
            mvpView.openPaymentWebView(paymentId, paymentMerchant, paymentAmount, orderId, currency, applicationId, analyticsModel, email);
        }

        viewCommands.afterApply(openPaymentWebViewCommand);
    }

    @Override
    public void openCloudPayment(boolean isCheckedMiles, int orderId, String currency, int applicationId, GroupAnalyticsModel analyticsModel, String email) {
        OrderDetailsView$$State$OpenCloudPaymentCommand openCloudPaymentCommand = new OrderDetailsView$$State$OpenCloudPaymentCommand(isCheckedMiles, orderId, currency, applicationId, analyticsModel, email);
        viewCommands.beforeApply(openCloudPaymentCommand);

        if (hasNotView()) {
            return;
        }

        for (Object view : views) {
            OrderDetailsView mvpView = (OrderDetailsView) view;
            mvpView.openCloudPayment(isCheckedMiles, orderId, currency, applicationId, analyticsModel, email);
        }

        viewCommands.afterApply(openCloudPaymentCommand);
    }

    @Override
    public void setTitle(String name, String startDate) {
        // Id 0 makes the shared two-string command replay setTitle.
        OrderDetailsView$$State$SetTitleCommand setTitleCommand = new OrderDetailsView$$State$SetTitleCommand(name, startDate, 0);
        viewCommands.beforeApply(setTitleCommand);

        if (hasNotView()) {
            return;
        }

        for (Object view : views) {
            OrderDetailsView mvpView = (OrderDetailsView) view;
            mvpView.setTitle(name, startDate);
        }

        viewCommands.afterApply(setTitleCommand);
    }

    @Override
    public void setPayment(PricesModel pricesButton, List orderId, int appId, String currency,
            int cardPay, int account, GroupAnalyticsModel analyticsModel) {
        // The list and the four ints are stored in the order received, matching the call forwarded
        // to the views.
        OrderDetailsView$$State$SetPaymentCommand setPaymentCommand = new OrderDetailsView$$State$SetPaymentCommand(pricesButton, orderId, appId, currency, cardPay, account, analyticsModel);
        viewCommands.beforeApply(setPaymentCommand);

        if (hasNotView()) {
            return;
        }

        for (Object view : views) {
            OrderDetailsView mvpView = (OrderDetailsView) view;
            mvpView.setPayment(pricesButton, orderId, appId, currency, cardPay, account, analyticsModel);
        }

        viewCommands.afterApply(setPaymentCommand);
    }

    @Override
    public void openHotelScreen(String name, String startDate) {
        // Id 2 makes the shared command replay openHotelScreen instead of setTitle.
        OrderDetailsView$$State$SetTitleCommand openHotelScreenCommand = new OrderDetailsView$$State$SetTitleCommand(name, startDate, 2);
        viewCommands.beforeApply(openHotelScreenCommand);

        if (hasNotView()) {
            return;
        }

        for (Object view : views) {
            OrderDetailsView mvpView = (OrderDetailsView) view;
            mvpView.openHotelScreen(name, startDate);
        }

        viewCommands.afterApply(openHotelScreenCommand);
    }

    @Override
    public void isVisibleButton(boolean visible) {
        PaymentView$$State$OnShowProgressBarCommand isVisibleButtonCommand = new PaymentView$$State$OnShowProgressBarCommand(visible, 6);
        viewCommands.beforeApply(isVisibleButtonCommand);

        if (hasNotView()) {
            return;
        }

        for (Object view : views) {
            OrderDetailsView mvpView = (OrderDetailsView) view;
            mvpView.isVisibleButton(visible);
        }

        viewCommands.afterApply(isVisibleButtonCommand);
    }

    @Override
    public void openNumberPhone(List numbers) {
        IAddReview$$State$UpdateCommand openNumberPhoneCommand = new IAddReview$$State$UpdateCommand(numbers, 6);
        viewCommands.beforeApply(openNumberPhoneCommand);

        if (hasNotView()) {
            return;
        }

        for (Object view : views) {
            OrderDetailsView mvpView = (OrderDetailsView) view;
            mvpView.openNumberPhone(numbers);
        }

        viewCommands.afterApply(openNumberPhoneCommand);
    }

    @Override
    public void showShimmer() {
        // Each no-argument method passes its own id and method name. Reusing a pair would make two
        // methods build identical commands.
        OrdersView$$State$HideShimmerCommand showShimmerCommand = new OrdersView$$State$HideShimmerCommand(17,
                OneExecutionStateStrategy.class, "showShimmer");
        viewCommands.beforeApply(showShimmerCommand);

        if (hasNotView()) {
            return;
        }

        for (Object view : views) {
            OrderDetailsView mvpView = (OrderDetailsView) view;
            mvpView.showShimmer();
        }

        viewCommands.afterApply(showShimmerCommand);
    }

    @Override
    public void hideShimmer() {
        OrdersView$$State$HideShimmerCommand hideShimmerCommand = new OrdersView$$State$HideShimmerCommand(14,
                OneExecutionStateStrategy.class, "hideShimmer");
        viewCommands.beforeApply(hideShimmerCommand);

        if (hasNotView()) {
            return;
        }

        for (Object view : views) {
            OrderDetailsView mvpView = (OrderDetailsView) view;
            mvpView.hideShimmer();
        }

        viewCommands.afterApply(hideShimmerCommand);
    }

    @Override
    public void showErrorDialog() {
        OrdersView$$State$HideShimmerCommand showErrorDialogCommand = new OrdersView$$State$HideShimmerCommand(16,
                OneExecutionStateStrategy.class, "showErrorDialog");
        viewCommands.beforeApply(showErrorDialogCommand);

        if (hasNotView()) {
            return;
        }

        for (Object view : views) {
            OrderDetailsView mvpView = (OrderDetailsView) view;
            mvpView.showErrorDialog();
        }

        viewCommands.afterApply(showErrorDialogCommand);
    }

    @Override
    public void showCancellationDialog(String description, Integer cancelCost, String cancelFrom,
            Integer canceledOrderPrice) {
        // The views receive the boxed values unchanged, so a null cost or price reaches them as
        // null.
        TouristsDataView$$State$ShowAlertCommand showCancellationDialogCommand = new TouristsDataView$$State$ShowAlertCommand(description, cancelCost, cancelFrom, canceledOrderPrice);
        viewCommands.beforeApply(showCancellationDialogCommand);

        if (hasNotView()) {
            return;
        }

        for (Object view : views) {
            OrderDetailsView mvpView = (OrderDetailsView) view;
            mvpView.showCancellationDialog(description, cancelCost, cancelFrom, canceledOrderPrice);
        }

        viewCommands.afterApply(showCancellationDialogCommand);
    }

    @Override
    public void showErrorPromoCodeDialog(String message) {
        // The message is stored together with id 7 and forwarded to views unchanged.
        PaymentView$$State$AttachFailureFragmentCommand showErrorPromoCodeDialogCommand = new PaymentView$$State$AttachFailureFragmentCommand(message, 7);
        viewCommands.beforeApply(showErrorPromoCodeDialogCommand);

        if (hasNotView()) {
            return;
        }

        for (Object view : views) {
            OrderDetailsView mvpView = (OrderDetailsView) view;
            mvpView.showErrorPromoCodeDialog(message);
        }

        viewCommands.afterApply(showErrorPromoCodeDialogCommand);
    }

    @Override
    public void showViewAcceptChanges() {
        OrdersView$$State$HideShimmerCommand showViewAcceptChangesCommand = new OrdersView$$State$HideShimmerCommand(18,
                OneExecutionStateStrategy.class, "showViewAcceptChanges");
        viewCommands.beforeApply(showViewAcceptChangesCommand);

        if (hasNotView()) {
            return;
        }

        for (Object view : views) {
            OrderDetailsView mvpView = (OrderDetailsView) view;
            mvpView.showViewAcceptChanges();
        }

        viewCommands.afterApply(showViewAcceptChangesCommand);
    }

    @Override
    public void hideViewAcceptChanges() {
        OrdersView$$State$HideShimmerCommand hideViewAcceptChangesCommand = new OrdersView$$State$HideShimmerCommand(15,
                OneExecutionStateStrategy.class, "hideViewAcceptChanges");
        viewCommands.beforeApply(hideViewAcceptChangesCommand);

        if (hasNotView()) {
            return;
        }

        for (Object view : views) {
            OrderDetailsView mvpView = (OrderDetailsView) view;
            mvpView.hideViewAcceptChanges();
        }

        viewCommands.afterApply(hideViewAcceptChangesCommand);
    }
}
