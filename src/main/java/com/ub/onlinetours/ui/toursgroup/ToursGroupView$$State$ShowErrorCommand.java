/*
 * A single Moxy command class for many parameterless view calls across several screens. The caller
 * supplies the tag, the strategy and an int selector. apply switches on the selector, casts the
 * view to the matching interface and invokes one method. Cases 0 to 17 each name a call, and any
 * other value, including negatives, reaches CancellationBookingView.showNetworkErrorDialog.
 */
package com.ub.onlinetours.ui.toursgroup;

import com.ub.onlinetours.ui.searchparams.interfaces.IDepartureView;
import com.ub.onlinetours.ui.searchparams.interfaces.IResortView;
import com.ub.onlinetours.ui.searchparams.interfaces.ToursSearchBottomDialogView;
import com.ub.onlinetours.ui.subscribe.toprice.dialog.SubscribeToPriceDialogView;
import com.ub.onlinetours.ui.subscribe.toprice.presenter.SubscribeToPriceView;
import com.ub.onlinetours.ui.touristsdata.TouristsDataView;
import com.ub.onlinetours.ui.toursgroup.dialogs.HotelOverviewDialogView;
import com.ub.onlinetours.ui.tourslist.ToursListView;
import com.ub.onlinetours.views.cancellation.presenter.CancellationBookingView;

import moxy.MvpView;
import moxy.viewstate.ViewCommand;

public final class ToursGroupView$$State$ShowErrorCommand extends ViewCommand {
    // Selects which parameterless view method this command calls
    public final int command;

    /**
     * The tag s and the strategy class go straight to ViewCommand. Nothing checks command against
     * the view type, so the caller must pair the selector with a view implementing that case's
     * interface.
     */
    public ToursGroupView$$State$ShowErrorCommand(int command, Class strategy, String s) {
        super(s, strategy);
        this.command = command;
    }

    @Override
    public void apply(MvpView mvpView) {
        // Each case casts mvpView differently, and a mismatch between selector and view throws
        // ClassCastException.
        switch (this.command) {
            case 0:
                ((ToursGroupView) mvpView).showError();
                return;
            case 1:
                ((IDepartureView) mvpView).onShowProgressDialog();
                return;
            case 2:
                ((IResortView) mvpView).onHideProgressDialog();
                return;
            // Cases 2, 3 and 4 share the IResortView cast.
            case 3:
                ((IResortView) mvpView).onRemoveLastSelectedItem();
                return;
            case 4:
                ((IResortView) mvpView).onShowProgressDialog();
                return;
            case 5:
                ((ToursSearchBottomDialogView) mvpView).onSearchChange();
                return;
            case 6:
                ((SubscribeToPriceDialogView) mvpView).showNetworkErrorDialog();
                return;
            case 7:
                ((SubscribeToPriceView) mvpView).showNetworkErrorDialog();
                return;
            case 8:
                ((TouristsDataView) mvpView).onHideProgressDialog();
                return;
            case 9:
                ((TouristsDataView) mvpView).onShowProgressDialog();
                return;
            case 10:
                ((TouristsDataView) mvpView).onUpdateAdapter();
                return;
            case 11:
                ((TouristsDataView) mvpView).showErrorDialog();
                return;
            // The same ToursGroupView cast as case 0, calling startProgress instead of showError.
            case 12:
                ((ToursGroupView) mvpView).startProgress();
                return;
            case 13:
                ((HotelOverviewDialogView) mvpView).onHideProgressDialog();
                return;
            case 14:
                ((HotelOverviewDialogView) mvpView).onShowProgressDialog();
                return;
            case 15:
                ((ToursListView) mvpView).onRestartSearch();
                return;
            case 16:
                ((ToursListView) mvpView).startProgress();
                return;
            case 17:
                ((ToursListView) mvpView).trackPrices();
                return;
            // Any selector outside 0 to 17 ends here.
            default:
                ((CancellationBookingView) mvpView).showNetworkErrorDialog();
                return;
        }
    }
}
