/*
 * Contract of the tourist passport form screen: field rebuild and verify callbacks and the
 * sendEvent hooks, plus progress calls inherited through BaseView.
 */
package com.ub.onlinetours.ui.booking.dialogs.passport.interfaces;

import com.ub.onlinetours.di.services.api.models.response.Order;
import com.ub.onlinetours.ui.base.BaseView;
import com.ub.onlinetours.ui.booking.models.ElderlyInsuranceNotificationData;

public interface TouristPassportFieldView extends BaseView {
    /**
     * clear and isPut come from the presenter and are passed to the view as given.
     */
    void onNeedRebuildFields(String actorField, boolean clear, boolean isPut);

    void onVerifySuccess(Order order, ElderlyInsuranceNotificationData elderlyInsuranceNotificationData);

    void sendEventClickFieldTouristScreen(String fieldName);

    void sendEventClickSavedTouristScreen();

    void sendEventErrorDetected(String error);

    void sendEventSaveTouristScreen(boolean isSaved);
}
