/*
 * Stands in front of the real OrderDetailsView for a Moxy presenter. Every interface call is
 * wrapped into a command with a tag and strategy, pushed into the shared viewCommands queue and
 * forwarded at once to each attached view. All methods go through run, so they differ only in
 * strategy. The strategy decides whether a call is replayed to views that attach later.
 */
package com.ub.onlinetours.ui.orderdetail.presenter;

import com.ub.onlinetours.ui.toursgroup.model.GroupAnalyticsModel;
import com.ub.onlinetours.utils.prices.PricesModel;
import java.util.List;
import com.ub.onlinetours.ui.hotelsearch.ViewCallCommand;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;
import moxy.viewstate.strategy.StateStrategy;

/**
 * Moxy view state for OrderDetailsView: each view call is queued as one command under its strategy before the
 * attached views get it, so a view that attaches later sees the calls its strategy keeps.
 */
public final class OrderDetailsView$$State extends MvpViewState<OrderDetailsView> implements OrderDetailsView {

    /**
     * Order matters here: the strategy sees the command before any view does, so it is queued even
     * when no view is attached. afterApply then lets the strategy drop it if it is one-shot.
     */
    private void run(String tag, Class<? extends StateStrategy> strategy, ViewCallCommand.Call<OrderDetailsView> call) {
        ViewCallCommand<OrderDetailsView> command = new ViewCallCommand<>(tag, strategy, call);
        this.viewCommands.beforeApply(command);
        // With no views the method stops before afterApply. A OneExecutionStateStrategy command
        // therefore stays queued and is delivered once when a view attaches.
        if (this.hasNotView()) {
            return;
        }
        // views holds the currently attached views, and each one receives the same command object.
        for (OrderDetailsView view : this.views) {
            command.apply(view);
        }
        this.viewCommands.afterApply(command);
    }

    @Override
    public void update(List order) {
        // AddToEndSingleStrategy keeps this call in the queue, so a view that attaches after the
        // order has loaded is still given the data.
        run("update", AddToEndSingleStrategy.class, view -> view.update(order));
    }

    @Override
    public void openPaymentWebView(String paymentId, String paymentMerchant, int orderId, int paymentAmount, String currency, int applicationId, GroupAnalyticsModel analyticsModel, String email) {
        // OneExecutionStateStrategy delivers this navigation once, so a view recreated afterwards
        // does not open the payment screen again.
        run("openPaymentWebView", OneExecutionStateStrategy.class, view -> view.openPaymentWebView(paymentId, paymentMerchant, orderId, paymentAmount, currency, applicationId, analyticsModel, email));
    }

    @Override
    public void openCloudPayment(boolean isCheckedMiles, int orderId, String currency, int appId, GroupAnalyticsModel analyticsModel, String email) {
        run("openCloudPayment", OneExecutionStateStrategy.class, view -> view.openCloudPayment(isCheckedMiles, orderId, currency, appId, analyticsModel, email));
    }

    @Override
    public void setTitle(String name, String startDate) {
        run("setTitle", AddToEndSingleStrategy.class, view -> view.setTitle(name, startDate));
    }

    @Override
    public void setPayment(PricesModel pricesButton, List orderId, int appId, String currency, int cardPay, int account, GroupAnalyticsModel analyticsModel) {
        run("setPayment", AddToEndSingleStrategy.class, view -> view.setPayment(pricesButton, orderId, appId, currency, cardPay, account, analyticsModel));
    }

    @Override
    public void openHotelScreen(String name, String startDate) {
        run("openHotelScreen", OneExecutionStateStrategy.class, view -> view.openHotelScreen(name, startDate));
    }

    @Override
    public void isVisibleButton(boolean visible) {
        run("isVisibleButton", AddToEndSingleStrategy.class, view -> view.isVisibleButton(visible));
    }

    @Override
    public void openNumberPhone(List numbers) {
        run("openNumberPhone", OneExecutionStateStrategy.class, view -> view.openNumberPhone(numbers));
    }

    @Override
    public void showShimmer() {
        // Shimmer show and hide are both one-shot, so a view that attaches later is told about
        // neither.
        run("showShimmer", OneExecutionStateStrategy.class, view -> view.showShimmer());
    }

    @Override
    public void hideShimmer() {
        run("hideShimmer", OneExecutionStateStrategy.class, view -> view.hideShimmer());
    }

    @Override
    public void showErrorDialog() {
        run("showErrorDialog", OneExecutionStateStrategy.class, view -> view.showErrorDialog());
    }

    @Override
    public void showCancellationDialog(String description, Integer cancelCost, String cancelFrom, Integer canceledOrderPrice) {
        run("showCancellationDialog", OneExecutionStateStrategy.class, view -> view.showCancellationDialog(description, cancelCost, cancelFrom, canceledOrderPrice));
    }

    @Override
    public void showErrorPromoCodeDialog(String promoCode) {
        run("showErrorPromoCodeDialog", OneExecutionStateStrategy.class, view -> view.showErrorPromoCodeDialog(promoCode));
    }

    @Override
    public void showViewAcceptChanges() {
        run("showViewAcceptChanges", OneExecutionStateStrategy.class, view -> view.showViewAcceptChanges());
    }

    @Override
    public void hideViewAcceptChanges() {
        run("hideViewAcceptChanges", OneExecutionStateStrategy.class, view -> view.hideViewAcceptChanges());
    }

    @Override
    public void onShowProgressDialog() {
        // OrderDetailsView does not declare this method, onHideProgressDialog or
        // updateFavoritesCounter, so @Override means they come from BaseView. Both progress calls
        // use AddToEndSingleStrategy.
        run("onShowProgressDialog", AddToEndSingleStrategy.class, view -> view.onShowProgressDialog());
    }

    @Override
    public void onHideProgressDialog() {
        run("onHideProgressDialog", AddToEndSingleStrategy.class, view -> view.onHideProgressDialog());
    }

    @Override
    public void updateFavoritesCounter(int count) {
        run("updateFavoritesCounter", AddToEndSingleStrategy.class, view -> view.updateFavoritesCounter(count));
    }
}
