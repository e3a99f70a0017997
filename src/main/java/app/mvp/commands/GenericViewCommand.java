/*
 * Runs one no-argument method on one of several view interfaces, chosen by an integer fixed at
 * construction. Unlike the other command classes here, the caller supplies the tag and the
 * strategy class, and they pass straight to ViewCommand. Nothing in this class ties the tag to the
 * case, so the caller must pick an index whose case calls the intended method and a tag that names
 * it. apply casts the view to that index's interface and calls the method.
 */
package app.mvp.commands;

import app.ui.commands.TouristScreenView;
import app.ui.commands.TouristsView;

import app.ui.mvp.CheckoutView;

import com.ub.onlinetours.ui.booking.interfaces.BookingView;

import app.mvp.commands2.TourOrderView;

import app.main.viewcommands.MainView;

import com.ub.onlinetours.views.cancellation.presenter.CancellationBookingView;

import com.ub.onlinetours.ui.favorites.group.presenter.FavoritesGroupView;

import moxy.MvpView;
import moxy.viewstate.ViewCommand;

public final class GenericViewCommand extends ViewCommand {
    /**
     * Index that selects the view and method in apply. Values 0 to 28 have cases, and anything
     * else falls to the default branch.
     */
    public final int switching_field;

    @Override // moxy.viewstate.ViewCommand
    public final void apply(MvpView mvpView) {
        // Each case casts before calling, so a view of the wrong interface throws
        // ClassCastException and no method runs.
        switch (this.switching_field) {
            case 0:
                ((ProfileView) mvpView).onHideProgressDialog();
                return;
            case 1:
                ((ProfileView) mvpView).onShowProgressDialog();
                return;
            case 2:
                ((ProfileView) mvpView).showAuth();
                return;
            case 3:
                ((ProfileView) mvpView).showInfo();
                return;
            case 4:
                ((ProfileView) mvpView).showShimmer();
                return;
            case 5:
                ((TouristsView) mvpView).onHideProgressDialog();
                return;
            case 6:
                ((TouristsView) mvpView).onShowProgressDialog();
                return;
            case 7:
                ((TouristScreenView) mvpView).onHideProgressDialog();
                return;
            case 8:
                ((TouristScreenView) mvpView).onShowProgressDialog();
                return;
            case 9:
                ((TouristScreenView) mvpView).sendEventClickSavedTouristScreen();
                return;
            case 10:
                ((CheckoutView) mvpView).onHideLoader();
                return;
            case 11:
                ((CheckoutView) mvpView).onHideProgressDialog();
                return;
            case 12:
                ((CheckoutView) mvpView).onShowLoader();
                return;
            case 13:
                ((CheckoutView) mvpView).onShowProgressDialog();
                return;
            case 14:
                ((CheckoutView) mvpView).onUpdateAdapter();
                return;
            case 15:
                ((CheckoutView) mvpView).showErrorDialog();
                return;
            case 16:
                ((CheckoutView) mvpView).showNotification();
                return;
            case 17:
                ((MainView) mvpView).onHideProgressDialog();
                return;
            case 18:
                ((MainView) mvpView).onShowProgressDialog();
                return;
            case 19:
                ((MainView) mvpView).routeTalnoTroBottomSheet();
                return;
            // BookingView here is the booking ui interface imported above, not the favourites
            // details BookingView used by FavoritesCounterCommand. The same split applies to the
            // CancellationBookingView and FavoritesGroupView cases, so matching simple names
            // across the two files are different types.
            case 20:
                ((BookingView) mvpView).onHideProgressDialog();
                return;
            case 21:
                ((BookingView) mvpView).onShowProgressDialog();
                return;
            case 22:
                ((FavoritesGroupView) mvpView).onHideProgressDialog();
                return;
            case 23:
                ((FavoritesGroupView) mvpView).onShowProgressDialog();
                return;
            case 24:
                ((CancellationBookingView) mvpView).onHideProgressDialog();
                return;
            case 25:
                ((CancellationBookingView) mvpView).onShowProgressDialog();
                return;
            case 26:
                ((CancellationBookingView) mvpView).showNetworkErrorDialog();
                return;
            case 27:
                ((TourOrderView) mvpView).hideShimmer();
                return;
            case 28:
                ((TourOrderView) mvpView).hideViewAcceptChanges();
                return;
            // Index 29 and any out-of-range value reach TourOrderView.onHideProgressDialog.
            default:
                ((TourOrderView) mvpView).onHideProgressDialog();
                return;
        }
    }

    /**
     * The arguments arrive as index, strategy class, tag, while ViewCommand takes the tag first.
     * For example, (4, a strategy class, "showShimmer") makes apply call ProfileView.showShimmer.
     */
    public GenericViewCommand(int i, Class cls, String str) {
        super(str, cls);
        this.switching_field = i;
    }
}
