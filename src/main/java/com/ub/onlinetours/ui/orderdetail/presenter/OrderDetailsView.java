/*
 * Declares what the order details screen must do, from rendering order data to opening payment
 * screens and dialogs. OrderDetailsView$$State implements it to queue each call as a Moxy command,
 * and the command classes replay stored arguments into these methods.
 */
package com.ub.onlinetours.ui.orderdetail.presenter;

import com.ub.onlinetours.ui.base.BaseView;
import com.ub.onlinetours.ui.toursgroup.model.GroupAnalyticsModel;
import com.ub.onlinetours.utils.prices.PricesModel;

import java.util.List;

/**
 * Страница подробного описания заказа
 */
public interface OrderDetailsView extends BaseView {

    /**
     * Отображение UI
     * @param order набор данных по заказу
     */
    void update(List order);
    void openPaymentWebView(String paymentId, String paymentMerchant, int orderId, int paymentAmount, String currency, int applicationId, GroupAnalyticsModel analyticsModel, String email);
    void openCloudPayment(boolean isCheckedMiles,  int orderId, String currency, int appId, GroupAnalyticsModel analyticsModel, String email);
    void setTitle(String name, String startDate);
    /**
     * The List parameter named orderId is the one SetPaymentCommand fills with its paymentVariant
     * list.
     */
    void setPayment(PricesModel pricesButton, List orderId, int appId, String currency, int cardPay, int account, GroupAnalyticsModel analyticsModel);
    void openHotelScreen(String name, String startDate);
    void isVisibleButton(boolean visible);
    void openNumberPhone(List numbers);
    void showShimmer();
    void hideShimmer();
    void showErrorDialog();

    /**
     * cancelCost and canceledOrderPrice are boxed Integer, so callers may pass null, and the state
     * class forwards them without unboxing.
     */
    void showCancellationDialog(String description, Integer cancelCost, String cancelFrom, Integer
            canceledOrderPrice);

    void showErrorPromoCodeDialog(String promoCode);

    void showViewAcceptChanges();

    void hideViewAcceptChanges();
}
