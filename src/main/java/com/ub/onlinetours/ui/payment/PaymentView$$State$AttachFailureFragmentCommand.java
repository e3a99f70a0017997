/*
 * Replays a one-String call queued by Moxy's view state, with one command class serving many view
 * interfaces. The classId picks the tag, the strategy, the interface the view is cast to and the
 * method invoked. The errorMessage field carries whatever String the call takes, such as an error
 * text or an order id.
 */
package com.ub.onlinetours.ui.payment;

import com.ub.onlinetours.ui.auth.interfaces.IAddChangeView;
import com.ub.onlinetours.ui.booking.dialogs.passport.interfaces.TouristPassportFieldView;
import com.ub.onlinetours.ui.booking.interfaces.BookingView;
import com.ub.onlinetours.ui.orderdetail.presenter.OrderDetailsView;
import com.ub.onlinetours.ui.orderdetail.presenter.travelles.OrderDetailsTravellersView;
import com.ub.onlinetours.ui.subscribe.toprice.presenter.SubscribeToPriceView;
import com.ub.onlinetours.ui.touristsdata.TouristsDataView;
import com.ub.onlinetours.ui.touristsdata.promocode.PromoCodeView;

import moxy.MvpView;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

/*
 * Shared command for view methods taking a single String; classId selects the view method to replay.
 */
public final class PaymentView$$State$AttachFailureFragmentCommand extends ViewCommand {
    /**
     * Ids 0 to 14 each have their own tag; apply sends 0 to 13 to their own cases and every other
     * value to promoCodeInputError.
     */
    public final int classId;
    /**
     * Holds the argument replayed to the chosen method as given; for ids 4 and 12 it is passed to
     * setOrderIdForLandTours.
     */
    public final String errorMessage;

    /**
     * Classid 8 gives the tag "dateInputError" and, not being 2, 3, 4, 5, 12 or 13,
     * OneExecutionStateStrategy, so the date error is shown once. Classid 4 gives
     * "setOrderIdForLandTours" with AddToEndSingleStrategy, so the latest order id is kept for
     * views that attach later. Repeated tags such as "showErrorDialog" for 5, 10 and 13 belong to
     * different view interfaces.
     */
    public PaymentView$$State$AttachFailureFragmentCommand(String errorMessage, int classId) {
        // Tag and strategy depend on the view method this command replays
        super(classId == 1 ? "onConfirmCode"
                        : classId == 2 ? "sendEventClickFieldTouristScreen"
                        : classId == 3 ? "sendEventErrorDetected"
                        : classId == 4 ? "setOrderIdForLandTours"
                        : classId == 5 ? "showErrorDialog"
                        : classId == 6 ? "onShowReviews"
                        : classId == 7 ? "showErrorPromoCodeDialog"
                        : classId == 8 ? "dateInputError"
                        : classId == 9 ? "passportInputError"
                        : classId == 10 ? "showErrorDialog"
                        : classId == 11 ? "showSnackBarNotification"
                        : classId == 12 ? "setOrderIdForLandTours"
                        : classId == 13 ? "showErrorDialog"
                        : classId == 14 ? "promoCodeInputError"
                        : "attachFailureFragment",
                classId == 2 || classId == 3 || classId == 4 || classId == 5 || classId == 12 || classId == 13
                        ? AddToEndSingleStrategy.class : OneExecutionStateStrategy.class);

        this.classId = classId;
        this.errorMessage = errorMessage;
    }

    @Override
    public void apply(MvpView mvpView) {
        // The cast must match the id's interface: an OrderDetailsTravellersView given id 8 works,
        // but the same view with id 10 throws ClassCastException.
        switch (classId) {
            case 0:
                ((PaymentView) mvpView).attachFailureFragment(errorMessage);
                return;

            case 1:
                ((IAddChangeView) mvpView).onConfirmCode(errorMessage);
                return;

            case 2:
                ((TouristPassportFieldView) mvpView).sendEventClickFieldTouristScreen(errorMessage);
                return;

            case 3:
                ((TouristPassportFieldView) mvpView).sendEventErrorDetected(errorMessage);
                return;

            case 4:
                ((BookingView) mvpView).setOrderIdForLandTours(errorMessage);
                return;

            case 5:
                ((BookingView) mvpView).showErrorDialog(errorMessage);
                return;

            case 6:
                ((com.ub.onlinetours.ui.hoteloverview.HotelOverviewView) mvpView).onShowReviews(errorMessage);
                return;

            case 7:
                ((OrderDetailsView) mvpView).showErrorPromoCodeDialog(errorMessage);
                return;

            case 8:
                ((OrderDetailsTravellersView) mvpView).dateInputError(errorMessage);
                return;

            case 9:
                ((OrderDetailsTravellersView) mvpView).passportInputError(errorMessage);
                return;

            case 10:
                ((SubscribeToPriceView) mvpView).showErrorDialog(errorMessage);
                return;

            case 11:
                ((SubscribeToPriceView) mvpView).showSnackBarNotification(errorMessage);
                return;

            case 12:
                ((TouristsDataView) mvpView).setOrderIdForLandTours(errorMessage);
                return;

            case 13:
                ((TouristsDataView) mvpView).showErrorDialog(errorMessage);
                return;

            // Reached by id 14 and by any other id outside 0 to 13, all of which are cast to
            // PromoCodeView.
            default:
                ((PromoCodeView) mvpView).promoCodeInputError(errorMessage);
                return;
        }
    }
}
