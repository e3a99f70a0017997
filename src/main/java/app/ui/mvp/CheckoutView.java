/*
 * Declares the Moxy view contract for the checkout screen, joining the progress and booking views
 * and fixing how some commands are replayed. Presenters reach these methods through Moxy's view
 * state, which applies each command according to its strategy annotation.
 */
package app.ui.mvp;

import com.ub.onlinetours.ui.booking.models.AgreementDataViewModel;
import com.ub.onlinetours.ui.booking.models.PayScreenData;

import moxy.viewstate.strategy.OneExecutionStateStrategy;
import moxy.viewstate.strategy.SkipStrategy;
import moxy.viewstate.strategy.StateStrategyType;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.account.BaseProgressView;
import com.ub.onlinetours.ui.booking.interfaces.BookingView;

public interface CheckoutView extends BaseProgressView, BookingView {

    /**
     * SkipStrategy keeps the snackbar out of the saved state, so a view that reattaches later does
     * not see it again.
     */
    @StateStrategyType(SkipStrategy.class)
    void showSnackBarNotification(@NotNull String str, @Nullable String str1);

    /**
     * OneExecutionStateStrategy runs the navigation at most once, waiting for an attached view if
     * needed.
     */
    @StateStrategyType(OneExecutionStateStrategy.class)
    void openPaymentWebView(@NotNull String openUrl, @Nullable Integer reservationId, @Nullable String successPaymentURL);

    /**
     * The checkout screen is a BookingView too; the booking order of the arguments reaches the method above.
     */
    @Override
    default void openPaymentWebView(Integer reservationId, String openUrl, String successPaymentURL) {
        openPaymentWebView(openUrl, reservationId, successPaymentURL);
    }

    void setAgreementBlock(@NotNull AgreementDataViewModel viewModel);

    void showNotification();

    void onUpdateAdapter();

    void onShowLoader();

    void onHideLoader();

    void openCloudPayment(@NotNull PayScreenData data, @Nullable String promoCode);

    void setOrderIdForLandTours(@NotNull String orderId);

    /**
     * Overloaded: one variant shows the given message, the other takes none.
     */
    void showErrorDialog(@NotNull String message);

    void showErrorDialog();

    @Override
    void onShowProgressDialog();

    @Override
    void onHideProgressDialog();

    @Override
    void updateFavoritesCounter(int count);
}
