/*
 * Defines the calls made on the promo code view: dismissing with the full result, showing or
 * hiding progress, showing an input error, toggling the button state and updating a counter. The
 * progress and counter methods are overridden from BaseProgressView with the same signatures. They
 * stay callable wherever a BaseProgressView is expected.
 */
package com.ub.onlinetours.ui.booking.dialogs.promocode;

import com.ub.onlinetours.di.services.api.models.response.Order;
import com.ub.onlinetours.di.services.api.models.response.OrderDetailResponse;
import com.ub.onlinetours.di.services.api.models.response.PromoCodeResponse;
import com.ub.onlinetours.di.services.api.models.response.TourOverviewResponse;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.account.BaseProgressView;

public interface PromoCodeView extends BaseProgressView {
    void dismissDialog(@NotNull PromoCodeResponse promoCodeResponse,
                       @NotNull List<OrderDetailResponse.PaymentVariant> paymentVariants,
                       int firstValue,
                       int secondValue,
                       int thirdValue,
                       @Nullable Integer extraValue,
                       @NotNull List<TourOverviewResponse.Service> services,
                       @Nullable Order order);

    @Override
    void onHideProgressDialog();

    @Override
    void onShowProgressDialog();

    void promoCodeInputError(@NotNull String message);

    void setStateButton(boolean enabled);

    @Override
    void updateFavoritesCounter(int counter);
}
