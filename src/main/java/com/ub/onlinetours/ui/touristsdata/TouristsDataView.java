/*
 * Lists the calls a presenter makes on the tourists-data screen. TouristsDataView$$State
 * implements each one by queuing a Moxy command whose strategy decides whether a newly attached
 * view replays it.
 */
package com.ub.onlinetours.ui.touristsdata;

import com.ub.onlinetours.ui.base.BaseView;
import kotlin.Unit;
import com.ub.onlinetours.ui.touristsdata.model.PayScreenData;
import com.ub.onlinetours.ui.touristsdata.passenger.PassengerViewModel;

import com.ub.onlinetours.di.services.api.models.response.Citizenship;
import java.util.List;

import kotlin.jvm.functions.Function0;

public interface TouristsDataView extends BaseView {
    void setupAdapter(boolean allowFill, boolean isMiddleNameNeed);

    void updateCitizenshipListWithViewModel(List<Citizenship> objectList, PassengerViewModel passengerViewModel);

    void onUpdateAdapter();

    void setForeignTourStatus(boolean isForeign);

    void onUpdateTouristItem(int position);

    /**
     * Both callbacks are Kotlin no-argument functions returning Unit, and they are stored as given
     * in the queued command.
     */
    void showAlert(String title, String message, Function0<Unit> okCallback,
            Function0<Unit> dismissCallback);

    void showErrorDialog();

    /**
     * This overload shares the tag of the no-argument showErrorDialog, so in the queue each one
     * replaces the other.
     */
    void showErrorDialog(String message);

    void needShowContainer(boolean needShowButtonCheckOrder);

    void openCloudPayment(PayScreenData screenData, String type);

    void setOrderIdForLandTours(String orderId);

    void setPassengerData(PassengerViewModel model);

    /**
     * The Integer comes first and is passed straight through from the queued command.
     */
    void openPaymentWebView(Integer tourId, String url, String cancellationEvent);
}
