/*
 * Replays a parameterless call that Moxy's view state has queued, with one command class serving
 * many unrelated view interfaces. The integer classId chosen at construction picks both the
 * interface the view is cast to and the method invoked. The tag and strategy passed in decide how
 * Moxy keeps the command for views that attach later. Callers such as OrdersView$$State build it
 * with an id and hand it to the command queue, and Moxy later calls apply on each view that needs
 * the replay.
 */
package com.ub.onlinetours.ui.orders.presenter;

import com.ub.onlinetours.ui.orderdetail.presenter.OrderDetailsView;
import com.ub.onlinetours.ui.orderdetail.presenter.travelles.OrderDetailsTravellersView;
import com.ub.onlinetours.ui.payment.PaymentView;

import moxy.MvpView;
import moxy.viewstate.ViewCommand;

/*
 * Shared command for parameterless view methods; classId selects the view method to replay.
 */
public final class OrdersView$$State$HideShimmerCommand extends ViewCommand {
    /**
     * Selects the target call in apply and is fixed at construction; ids 0 to 28 each have a case,
     * and any other value reaches the default branch.
     */
    public final int classId;

    /**
     * The tag and strategy class go straight to ViewCommand and are not checked against classId,
     * so the caller keeps them matching, as OrdersView$$State does by passing 22 with the tag
     * "showShimmer".
     */
    public OrdersView$$State$HideShimmerCommand(int classId, Class type, String tag) {
        super(tag, type);

        this.classId = classId;
    }

    @Override
    public void apply(MvpView mvpView) {
        // Each case casts the view before calling it, so a view that does not implement the
        // interface for its id fails with a ClassCastException; for example, id 22 needs an
        // OrdersView and calls showShimmer on it.
        switch (classId) {
            case 0:
                ((OrdersView) mvpView).hideShimmer();
                return;

            case 1:
                ((com.ub.onlinetours.ui.hoteloverview.HotelOverviewView) mvpView).onHideProgressDialog();
                return;

            case 2:
                ((com.ub.onlinetours.ui.hoteloverview.HotelOverviewView) mvpView).onShowBottomPanelProgress();
                return;

            case 3:
                ((com.ub.onlinetours.ui.hoteloverview.HotelOverviewView) mvpView).onShowProgressDialog();
                return;

            case 4:
                ((com.ub.onlinetours.ui.hoteloverview.HotelOverviewView) mvpView).updateFavoriteIcon();
                return;

            case 5:
                ((com.ub.onlinetours.ui.hotelsearch.HotelSearchView) mvpView).resetListState();
                return;

            case 6:
                ((com.ub.onlinetours.ui.hotelsearch.HotelSearchView) mvpView).resetNextPageLoading();
                return;

            case 7:
                ((com.ub.onlinetours.ui.hotelsearch.HotelSearchView) mvpView).startProgress();
                return;

            case 8:
                ((com.ub.onlinetours.ui.main.talnotro.bonusmilesdetails.presenter.TalnoTroDetailsView) mvpView).hideShimmer();
                return;

            case 9:
                ((com.ub.onlinetours.ui.main.talnotro.bonusmilesdetails.presenter.TalnoTroDetailsView) mvpView).showShimmer();
                return;

            case 10:
                ((com.ub.onlinetours.ui.main.profile.dialogs.settings.SettingsDialogView) mvpView).successRemove();
                return;

            case 11:
                ((com.ub.onlinetours.ui.main.profile.interfaces.ProfileHolderView) mvpView).attachProfileAuthFragment();
                return;

            case 12:
                ((com.ub.onlinetours.ui.main.tours.interfaces.ITourDataView) mvpView).onHideProgressDialog();
                return;

            case 13:
                ((com.ub.onlinetours.ui.main.tours.interfaces.ITourDataView) mvpView).routeTalnoTroBottomSheet();
                return;

            case 14:
                ((OrderDetailsView) mvpView).hideShimmer();
                return;

            case 15:
                ((OrderDetailsView) mvpView).hideViewAcceptChanges();
                return;

            case 16:
                ((OrderDetailsView) mvpView).showErrorDialog();
                return;

            case 17:
                ((OrderDetailsView) mvpView).showShimmer();
                return;

            case 18:
                ((OrderDetailsView) mvpView).showViewAcceptChanges();
                return;

            case 19:
                ((OrderDetailsTravellersView) mvpView).dismissDialog();
                return;

            case 20:
                ((OrderDetailsTravellersView) mvpView).showCommonError();
                return;

            case 21:
                ((OrdersView) mvpView).setFirstPositionReturningBack();
                return;

            case 22:
                ((OrdersView) mvpView).showShimmer();
                return;

            case 23:
                ((PaymentView) mvpView).attachSuccessFragment();
                return;

            case 24:
                ((com.ub.onlinetours.ui.reviews.ReviewsView) mvpView).onShowBottomPanelProgress();
                return;

            case 25:
                ((com.ub.onlinetours.ui.reviews.interfaces.IAddReview) mvpView).onShowProgressDialog();
                return;

            case 26:
                ((com.ub.onlinetours.ui.searchparams.fragments.interfaces.TourDateView) mvpView).onShowProgressDialog();
                return;

            case 27:
                ((com.ub.onlinetours.ui.searchparams.interfaces.IArrivalView) mvpView).onHideProgressDialog();
                return;

            case 28:
                ((com.ub.onlinetours.ui.searchparams.interfaces.IArrivalView) mvpView).onShowProgressDialog();
                return;

            // The default covers id 29 and any out-of-range id, including negatives, and always
            // treats the view as an IDepartureView.
            default:
                ((com.ub.onlinetours.ui.searchparams.interfaces.IDepartureView) mvpView).onHideProgressDialog();
                return;
        }
    }
}
