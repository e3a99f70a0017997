/*
 * View contract for the promo code screen, adding three calls to BaseView. PromoCodeView$$State
 * implements it, so presenters can call it whether or not a screen is attached.
 */
package com.ub.onlinetours.ui.touristsdata.promocode;

import com.ub.onlinetours.di.services.api.models.response.Order;
import com.ub.onlinetours.di.services.api.models.response.OrderDetailResponse;
import com.ub.onlinetours.di.services.api.models.response.TourOverviewResponse;
import com.ub.onlinetours.di.services.api.models.response.PromoCodeResponse;
import com.ub.onlinetours.ui.base.BaseView;

import java.util.List;

public interface PromoCodeView extends BaseView {

    /**
     * The argument order must match PromoCodeView$$State$DismissDialogCommand's first constructor
     * and its apply call. It must also match the forwarding in PromoCodeView$$State.dismissDialog.
     */
    void dismissDialog(PromoCodeResponse promoCodeResponse,
                       List<OrderDetailResponse.PaymentVariant> paymentVariants,
                       int tourCost,
                       int talnoTroForTour,
                       int leftToPay,
                       Integer oilTax, List<TourOverviewResponse.Service> paidServices,
                       Order order);

    /**
     * Receives the message text, which the state replays unchanged.
     */
    void promoCodeInputError(String message);

    /**
     * isEnabled is passed through to every attached view unchanged.
     */
    void setStateButton(boolean isEnabled);
}
