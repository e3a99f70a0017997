/*
 * Declares one callback that receives a promo code response along with payment variants, three int
 * values, an Integer, the service list and an order. Its parameters match
 * PromoCodeView.dismissDialog exactly.
 */
package com.ub.onlinetours.ui.booking.dialogs.promocode;

import com.ub.onlinetours.di.services.api.models.response.Order;
import com.ub.onlinetours.di.services.api.models.response.OrderDetailResponse;
import com.ub.onlinetours.di.services.api.models.response.TourOverviewResponse;
import com.ub.onlinetours.di.services.api.models.response.PromoCodeResponse;

import java.util.List;

public interface PromoCodeChangeListener {
    void onPromoCodeChange(PromoCodeResponse promoCodeResponse, List<OrderDetailResponse.PaymentVariant> paymentVariants, int firstValue, int secondValue, int thirdValue, Integer extraValue, List<TourOverviewResponse.Service> services, Order order);
}
