/*
 * Receives each TouristsDataView call made by the presenter, wraps it as a tagged command and
 * sends it through the single run helper. That helper records the command in Moxy's queue and then
 * applies it to every attached view. Calls that describe screen state use AddToEndSingleStrategy,
 * so they replay for a view that attaches later. One-off actions such as dialogs, payment screens
 * and item refreshes use OneExecutionStateStrategy.
 */
package com.ub.onlinetours.ui.touristsdata;

import com.ub.onlinetours.ui.hotelsearch.ViewCallCommand;
import com.ub.onlinetours.di.services.api.models.response.Citizenship;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import com.ub.onlinetours.ui.touristsdata.model.PayScreenData;
import com.ub.onlinetours.ui.touristsdata.passenger.PassengerViewModel;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.strategy.StateStrategy;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

/**
 * Moxy view state for TouristsDataView: each view call is queued as one command under its strategy before the
 * attached views get it, so a view that attaches later sees the calls its strategy keeps.
 */
public final class TouristsDataView$$State extends MvpViewState<TouristsDataView> implements TouristsDataView {

    /**
     * Every public method funnels through here, so the order of queue updates and view calls is
     * the same for all of them.
     */
    private void run(String tag, Class<? extends StateStrategy> strategy, ViewCallCommand.Call<TouristsDataView> call) {
        ViewCallCommand<TouristsDataView> command = new ViewCallCommand<>(tag, strategy, call);
        // The strategy files the command before any view sees it, so it is queued even when no
        // view is attached.
        this.viewCommands.beforeApply(command);
        // When no view is attached the command stays only in the queue, to be replayed when a view
        // attaches.
        if (this.hasNotView()) {
            return;
        }
        // Each attached view gets the same command instance, so arguments captured by the lambda
        // are shared between views.
        for (TouristsDataView view : this.views) {
            command.apply(view);
        }
        // Lets the strategy remove the command after delivery. OneExecutionStateStrategy commands
        // go away here, while AddToEndSingle ones stay queued.
        this.viewCommands.afterApply(command);
    }

    @Override
    public void setupAdapter(boolean allowFill, boolean isMiddleNameNeed) {
        run("setupAdapter", AddToEndSingleStrategy.class, view -> view.setupAdapter(allowFill, isMiddleNameNeed));
    }

    @Override
    public void updateCitizenshipListWithViewModel(List<Citizenship> objectList, PassengerViewModel passengerViewModel) {
        run("updateCitizenshipListWithViewModel", AddToEndSingleStrategy.class, view -> view.updateCitizenshipListWithViewModel(objectList, passengerViewModel));
    }

    @Override
    public void onUpdateAdapter() {
        run("onUpdateAdapter", AddToEndSingleStrategy.class, view -> view.onUpdateAdapter());
    }

    @Override
    public void setForeignTourStatus(boolean isForeign) {
        run("setForeignTourStatus", AddToEndSingleStrategy.class, view -> view.setForeignTourStatus(isForeign));
    }

    @Override
    public void onUpdateTouristItem(int position) {
        // One-execution means a position refresh is never replayed on reattach.
        run("onUpdateTouristItem", OneExecutionStateStrategy.class, view -> view.onUpdateTouristItem(position));
    }

    @Override
    public void onShowProgressDialog() {
        // The show and hide calls for the progress dialog are both one-execution, so a view that
        // attaches later gets neither.
        run("onShowProgressDialog", OneExecutionStateStrategy.class, view -> view.onShowProgressDialog());
    }

    @Override
    public void onHideProgressDialog() {
        run("onHideProgressDialog", OneExecutionStateStrategy.class, view -> view.onHideProgressDialog());
    }

    @Override
    public void showAlert(String title, String message, Function0<Unit> okCallback, Function0<Unit> dismissCallback) {
        run("showAlert", AddToEndSingleStrategy.class, view -> view.showAlert(title, message, okCallback, dismissCallback));
    }

    @Override
    public void showErrorDialog() {
        run("showErrorDialog", AddToEndSingleStrategy.class, view -> view.showErrorDialog());
    }

    @Override
    public void showErrorDialog(String message) {
        // Both showErrorDialog overloads share one tag under AddToEndSingle, so the newer error
        // replaces the older one, whichever overload queued it.
        run("showErrorDialog", AddToEndSingleStrategy.class, view -> view.showErrorDialog(message));
    }

    @Override
    public void needShowContainer(boolean needShowButtonCheckOrder) {
        run("needShowContainer", AddToEndSingleStrategy.class, view -> view.needShowContainer(needShowButtonCheckOrder));
    }

    @Override
    public void openCloudPayment(PayScreenData screenData, String type) {
        // One-execution keeps the payment screen from opening a second time when a view attaches
        // again.
        run("openCloudPayment", OneExecutionStateStrategy.class, view -> view.openCloudPayment(screenData, type));
    }

    @Override
    public void setOrderIdForLandTours(String orderId) {
        run("setOrderIdForLandTours", AddToEndSingleStrategy.class, view -> view.setOrderIdForLandTours(orderId));
    }

    @Override
    public void setPassengerData(PassengerViewModel model) {
        run("setPassengerData", AddToEndSingleStrategy.class, view -> view.setPassengerData(model));
    }

    @Override
    public void openPaymentWebView(Integer tourId, String url, String cancellationEvent) {
        run("openPaymentWebView", OneExecutionStateStrategy.class, view -> view.openPaymentWebView(tourId, url, cancellationEvent));
    }

    @Override
    public void updateFavoritesCounter(int count) {
        // Only the latest count is kept in the queue, because a new call with this tag replaces
        // the previous one.
        run("updateFavoritesCounter", AddToEndSingleStrategy.class, view -> view.updateFavoritesCounter(count));
    }

}
