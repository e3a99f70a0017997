package com.ub.onlinetours.ui.touristsdata;

import com.ub.onlinetours.ui.hotelmap.HotelMapView$$State$UpdateFavoritesCounterCommand;
import com.ub.onlinetours.ui.main.MainView$$State$OnSettingsLoadErrorCommand;
import com.ub.onlinetours.ui.main.MainView$$State$OnSettingsLoadedCommand;
import com.ub.onlinetours.ui.payment.PaymentView$$State$AttachFailureFragmentCommand;
import com.ub.onlinetours.ui.payment.PaymentView$$State$OnShowProgressBarCommand;
import kotlin.Unit;
import com.ub.onlinetours.ui.touristsdata.model.PayScreenData;
import com.ub.onlinetours.ui.touristsdata.passenger.PassengerViewModel;
import com.ub.onlinetours.ui.toursgroup.ToursGroupView$$State$ShowErrorCommand;

import java.util.List;

import kotlin.jvm.functions.Function0;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

/**
 * Every method here follows the same order. It builds a command, passes it to
 * viewCommands.beforeApply, calls each attached view, then calls afterApply. With no view
 * attached, only beforeApply runs, and the kept command is replayed when a view attaches.
 */
public final class TouristsDataView$$State extends MvpViewState<TouristsDataView> implements TouristsDataView {
    public void setupAdapter(boolean allowFill, boolean isMiddleNameNeed) {
        TouristsDataView$$State$SetupAdapterCommand command = new TouristsDataView$$State$SetupAdapterCommand(allowFill, isMiddleNameNeed);
        // This runs even when no view is attached, so the strategy can queue the command for the
        // next view.
        this.viewCommands.beforeApply(command);
        if (!hasNotView()) {
            for (TouristsDataView mvpView : this.views) {
                mvpView.setupAdapter(allowFill, isMiddleNameNeed);
            }
            // This is reached only after the call went to the attached views. For one-shot
            // strategies, this is where the command stops being kept.
            this.viewCommands.afterApply(command);
        }
    }

    public void updateCitizenshipListWithViewModel(List<? extends Object> list, PassengerViewModel passengerViewModel) {
        MainView$$State$OnSettingsLoadedCommand command = new MainView$$State$OnSettingsLoadedCommand(list, passengerViewModel);
        this.viewCommands.beforeApply(command);
        if (!hasNotView()) {
            for (TouristsDataView mvpView : this.views) {
                mvpView.updateCitizenshipListWithViewModel(list, passengerViewModel);
            }
            this.viewCommands.afterApply(command);
        }
    }

    public void onUpdateAdapter() {
        ToursGroupView$$State$ShowErrorCommand command = new ToursGroupView$$State$ShowErrorCommand(10, AddToEndSingleStrategy.class, "onUpdateAdapter");
        this.viewCommands.beforeApply(command);
        if (!hasNotView()) {
            for (TouristsDataView mvpView : this.views) {
                mvpView.onUpdateAdapter();
            }
            this.viewCommands.afterApply(command);
        }
    }

    public void setForeignTourStatus(boolean isForeign) {
        PaymentView$$State$OnShowProgressBarCommand command = new PaymentView$$State$OnShowProgressBarCommand(isForeign, 11);
        this.viewCommands.beforeApply(command);
        if (!hasNotView()) {
            for (TouristsDataView mvpView : this.views) {
                mvpView.setForeignTourStatus(isForeign);
            }
            this.viewCommands.afterApply(command);
        }
    }

    public void onUpdateTouristItem(int position) {
        HotelMapView$$State$UpdateFavoritesCounterCommand command = new HotelMapView$$State$UpdateFavoritesCounterCommand(position, 5);
        this.viewCommands.beforeApply(command);
        if (!hasNotView()) {
            for (TouristsDataView mvpView : this.views) {
                mvpView.onUpdateTouristItem(position);
            }
            this.viewCommands.afterApply(command);
        }
    }

    public void onShowProgressDialog() {
        // One-shot: a view that attaches after delivery does not get this replayed.
        ToursGroupView$$State$ShowErrorCommand command = new ToursGroupView$$State$ShowErrorCommand(9, OneExecutionStateStrategy.class, "onShowProgressDialog");
        this.viewCommands.beforeApply(command);
        if (!hasNotView()) {
            for (TouristsDataView mvpView : this.views) {
                mvpView.onShowProgressDialog();
            }
            this.viewCommands.afterApply(command);
        }
    }

    public void onHideProgressDialog() {
        // Also one-shot, so hiding is not replayed either. A view that missed both calls sees
        // neither.
        ToursGroupView$$State$ShowErrorCommand command = new ToursGroupView$$State$ShowErrorCommand(8, OneExecutionStateStrategy.class, "onHideProgressDialog");
        this.viewCommands.beforeApply(command);
        if (!hasNotView()) {
            for (TouristsDataView mvpView : this.views) {
                mvpView.onHideProgressDialog();
            }
            this.viewCommands.afterApply(command);
        }
    }

    public void showAlert(String title, String message, Function0<Unit> okCallback,
            Function0<Unit> dismissCallback) {
        // The callbacks live inside the command, so they stay referenced for as long as the
        // command is kept for replay.
        TouristsDataView$$State$ShowAlertCommand command = new TouristsDataView$$State$ShowAlertCommand(title, message, okCallback, dismissCallback);
        this.viewCommands.beforeApply(command);
        if (!hasNotView()) {
            for (TouristsDataView mvpView : this.views) {
                mvpView.showAlert(title, message, okCallback, dismissCallback);
            }
            this.viewCommands.afterApply(command);
        }
    }

    public void showErrorDialog() {
        ToursGroupView$$State$ShowErrorCommand command = new ToursGroupView$$State$ShowErrorCommand(11, AddToEndSingleStrategy.class, "showErrorDialog");
        this.viewCommands.beforeApply(command);
        if (!hasNotView()) {
            for (TouristsDataView mvpView : this.views) {
                mvpView.showErrorDialog();
            }
            this.viewCommands.afterApply(command);
        }
    }

    public void showErrorDialog(String str) {
        PaymentView$$State$AttachFailureFragmentCommand command = new PaymentView$$State$AttachFailureFragmentCommand(str, 13);
        this.viewCommands.beforeApply(command);
        if (!hasNotView()) {
            for (TouristsDataView mvpView : this.views) {
                mvpView.showErrorDialog(str);
            }
            this.viewCommands.afterApply(command);
        }
    }

    public void needShowContainer(boolean needShowButtonCheckOrder) {
        PaymentView$$State$OnShowProgressBarCommand command = new PaymentView$$State$OnShowProgressBarCommand(needShowButtonCheckOrder, 10);
        this.viewCommands.beforeApply(command);
        if (!hasNotView()) {
            for (TouristsDataView mvpView : this.views) {
                mvpView.needShowContainer(needShowButtonCheckOrder);
            }
            this.viewCommands.afterApply(command);
        }
    }

    public void openCloudPayment(PayScreenData screenData, String type) {
        // The same command class as in updateCitizenshipListWithViewModel, built with a different
        // pair of arguments.
        MainView$$State$OnSettingsLoadedCommand command = new MainView$$State$OnSettingsLoadedCommand(screenData, type);
        this.viewCommands.beforeApply(command);
        if (!hasNotView()) {
            for (TouristsDataView mvpView : this.views) {
                mvpView.openCloudPayment(screenData, type);
            }
            this.viewCommands.afterApply(command);
        }
    }

    public void setOrderIdForLandTours(String orderId) {
        // The same command class as showErrorDialog(String), with a different integer argument.
        PaymentView$$State$AttachFailureFragmentCommand command = new PaymentView$$State$AttachFailureFragmentCommand(orderId, 12);
        this.viewCommands.beforeApply(command);
        if (!hasNotView()) {
            for (TouristsDataView mvpView : this.views) {
                mvpView.setOrderIdForLandTours(orderId);
            }
            this.viewCommands.afterApply(command);
        }
    }

    public void setPassengerData(PassengerViewModel model) {
        MainView$$State$OnSettingsLoadErrorCommand command = new MainView$$State$OnSettingsLoadErrorCommand(model);
        this.viewCommands.beforeApply(command);
        if (!hasNotView()) {
            for (TouristsDataView mvpView : this.views) {
                mvpView.setPassengerData(model);
            }
            this.viewCommands.afterApply(command);
        }
    }

    public void openPaymentWebView(Integer tourId, String url, String cancellationEvent) {
        // The constructor takes url before tourId. classId 0 makes apply call TouristsDataView
        // rather than BookingView.
        TouristsDataView$$State$OpenPaymentWebViewCommand command = new TouristsDataView$$State$OpenPaymentWebViewCommand(url, tourId, cancellationEvent, 0);
        this.viewCommands.beforeApply(command);
        if (!hasNotView()) {
            for (TouristsDataView mvpView : this.views) {
                mvpView.openPaymentWebView(tourId, url, cancellationEvent);
            }
            this.viewCommands.afterApply(command);
        }
    }
}
