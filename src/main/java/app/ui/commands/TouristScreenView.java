/*
 * Declares the view contract that DataCommand, ErrorMessageCommand, FlagCommand and
 * RebuildFieldsCommand call, restating the BaseProgressView methods it inherits. onVerifySuccess
 * and the rebuild text accept null, while the two event methods taking a String require a non-null
 * value.
 */
package app.ui.commands;

import com.ub.onlinetours.di.services.api.models.response.Order;
import com.ub.onlinetours.ui.booking.models.ElderlyInsuranceNotificationData;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.account.BaseProgressView;

public interface TouristScreenView extends BaseProgressView {
    @Override
    void onHideProgressDialog();

    void onNeedRebuildFields(boolean firstFlag, boolean secondFlag, @Nullable String text);

    @Override
    void onShowProgressDialog();

    void onVerifySuccess(@Nullable Order order, @Nullable ElderlyInsuranceNotificationData elderlyInsuranceNotificationData);

    void sendEventClickFieldTouristScreen(@NotNull String fieldName);

    void sendEventClickSavedTouristScreen();

    void sendEventErrorDetected(@NotNull String error);

    void sendEventSaveTouristScreen(boolean flag);

    @Override
    void updateFavoritesCounter(int count);
}
