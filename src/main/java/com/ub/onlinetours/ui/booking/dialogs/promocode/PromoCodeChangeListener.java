package com.ub.onlinetours.ui.booking.dialogs.promocode;

import com.ub.onlinetours.di.services.api.models.response.Order;
import com.ub.onlinetours.di.services.api.models.response.PromoCodeResponse;

import java.util.List;

public interface PromoCodeChangeListener {
    /**
     * The lists are raw, so element types are not checked at compile time.
     */
    void onPromoCodeChange(PromoCodeResponse promoCodeResponse, List paymentVariants, int firstValue, int secondValue, int thirdValue, Integer extraValue, List services, Order order);
}
