/*
 * Replays a one-boolean call queued by Moxy's view state, with a single command class shared by
 * many view interfaces. The classId picks the tag, the strategy, the interface the view is cast to
 * and the method invoked, and isShow is the boolean passed through. PaymentView$$State builds it
 * with id 0 for onShowProgressBar.
 */
package com.ub.onlinetours.ui.payment;

import com.ub.onlinetours.ui.booking.dialogs.passport.interfaces.TouristPassportFieldView;
import com.ub.onlinetours.ui.orderdetail.presenter.OrderDetailsView;
import com.ub.onlinetours.ui.searchparams.fragments.interfaces.TourDateView;
import com.ub.onlinetours.ui.subscribe.toprice.dialog.SubscribeToPriceDialogView;
import com.ub.onlinetours.ui.touristsdata.TouristsDataView;
import com.ub.onlinetours.ui.touristsdata.promocode.PromoCodeView;
import com.ub.onlinetours.views.cancellation.presenter.CancellationBookingView;

import moxy.MvpView;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

/*
 * Shared command for view methods taking a single boolean; classId selects the view method to replay.
 */
public final class PaymentView$$State$OnShowProgressBarCommand extends ViewCommand {
    /**
     * Ids 0 to 13 each have a tag; apply handles 0 to 12 by case and sends 13 and every other
     * value to setShimmer.
     */
    public final int classId;
    /**
     * Holds the boolean argument for the replayed method, whatever it means there, such as
     * visibility for isVisibleButton.
     */
    public final boolean isShow;

    /**
     * Classid 0 falls through every test to the tag "onShowProgressBar" and, not being 1, 2, 10 or
     * 11, gets OneExecutionStateStrategy. Classid 10 gives "needShowContainer" with
     * AddToEndSingleStrategy, so the last container visibility is kept for views that attach
     * later. Any id above 13 or below 0 also gets the tag "onShowProgressBar".
     */
    public PaymentView$$State$OnShowProgressBarCommand(boolean isShow, int classId) {
        // Tag and strategy depend on the view method this command replays
        super(classId == 1 ? "sendEventSaveTouristScreen"
                        : classId == 2 ? "setLoaderButton"
                        : classId == 3 ? "initialize"
                        : classId == 4 ? "setClickChip"
                        : classId == 5 ? "showWelcome"
                        : classId == 6 ? "isVisibleButton"
                        : classId == 7 ? "onUpdatePlusMinusButton"
                        : classId == 8 ? "setStateButton"
                        : classId == 9 ? "setStateLoader"
                        : classId == 10 ? "needShowContainer"
                        : classId == 11 ? "setForeignTourStatus"
                        : classId == 12 ? "setStateButton"
                        : classId == 13 ? "setShimmer"
                        : "onShowProgressBar",
                classId == 1 || classId == 2 || classId == 10 || classId == 11
                        ? AddToEndSingleStrategy.class : OneExecutionStateStrategy.class);

        this.classId = classId;
        this.isShow = isShow;
    }

    @Override
    public void apply(MvpView mvpView) {
        // Each case casts first, so an id whose interface the view does not implement throws
        // ClassCastException; id 0, for example, needs a PaymentView.
        switch (classId) {
            case 0:
                ((PaymentView) mvpView).onShowProgressBar(isShow);
                return;

            case 1:
                ((TouristPassportFieldView) mvpView).sendEventSaveTouristScreen(isShow);
                return;

            case 2:
                ((com.ub.onlinetours.ui.hotelsearch.interfaces.IHotelSearchFilterView) mvpView).setLoaderButton(isShow);
                return;

            case 3:
                ((com.ub.onlinetours.ui.main.tours.interfaces.ITourDataView) mvpView).initialize(isShow);
                return;

            case 4:
                ((com.ub.onlinetours.ui.main.tours.interfaces.ITourDataView) mvpView).setClickChip(isShow);
                return;

            case 5:
                ((com.ub.onlinetours.ui.main.tours.interfaces.ITourDataView) mvpView).showWelcome(isShow);
                return;

            case 6:
                ((OrderDetailsView) mvpView).isVisibleButton(isShow);
                return;

            case 7:
                ((TourDateView) mvpView).onUpdatePlusMinusButton(isShow);
                return;

            case 8:
                ((SubscribeToPriceDialogView) mvpView).setStateButton(isShow);
                return;

            case 9:
                ((SubscribeToPriceDialogView) mvpView).setStateLoader(isShow);
                return;

            case 10:
                ((TouristsDataView) mvpView).needShowContainer(isShow);
                return;

            case 11:
                ((TouristsDataView) mvpView).setForeignTourStatus(isShow);
                return;

            case 12:
                ((PromoCodeView) mvpView).setStateButton(isShow);
                return;

            // Covers id 13 and any out-of-range id, all cast to CancellationBookingView.
            default:
                ((CancellationBookingView) mvpView).setShimmer(isShow);
                return;
        }
    }
}
