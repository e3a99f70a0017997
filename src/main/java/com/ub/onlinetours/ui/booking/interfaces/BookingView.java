/*
 * Booking screen view contract covering loader, adapter refresh, agreement block, land-tour order
 * id, errors, notifications and two payment routes: a cloud payment screen or a web page.
 * BookingView$$State queues each call under a Moxy strategy.
 */
package com.ub.onlinetours.ui.booking.interfaces;

import com.ub.onlinetours.ui.base.BaseView;
import com.ub.onlinetours.ui.booking.models.AgreementDataViewModel;
import com.ub.onlinetours.ui.booking.models.PayScreenData;
import com.ub.onlinetours.utils.NotificationView;

public interface BookingView extends BaseView, NotificationView {

    void onShowLoader();

    void openCloudPayment(PayScreenData data, String publicId);

    void openPaymentWebView(Integer orderId, String htmlText, String description);

    /**
     * The same page with the url first, the order CheckoutView takes it in.
     */
    default void openPaymentWebView(String htmlText, Integer orderId, String description) {
        // Implementers supply only the three-argument form. The argument types select the abstract
        // overload here, so this call does not recurse.
        openPaymentWebView(orderId, htmlText, description);
    }

    void setOrderIdForLandTours(String orderId);

    void setAgreementBlock(AgreementDataViewModel data);

    void onUpdateAdapter();

    void onHideLoader();

    void showErrorDialog(String description);

    void showErrorDialog();

    void showNotification();
}
