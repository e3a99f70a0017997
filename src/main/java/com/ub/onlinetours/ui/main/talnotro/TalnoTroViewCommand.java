/*
 * Moxy view command shared across several screens: one class covers thirty parameterless view
 * calls, each picked by an integer code fixed at construction. The constructor passes the tag
 * string and strategy class to ViewCommand, and apply replays the selected call on whatever view
 * the view state supplies. Every code maps to a method with no arguments, so the code is the
 * command's only payload.
 */
package com.ub.onlinetours.ui.main.talnotro;

import com.ub.onlinetours.ui.main.profile.dialogs.settings.SettingsDialogView;
import com.ub.onlinetours.ui.payment.PaymentView;
import com.ub.onlinetours.ui.reviews.ReviewsView;
import com.ub.onlinetours.ui.subscribe.toprice.dialog.SubscribeToPriceDialogView;
import com.ub.onlinetours.ui.toursgroup.ToursGroupView;
import com.ub.onlinetours.ui.tourslist.ToursListView;

import moxy.MvpView;
import moxy.viewstate.ViewCommand;

public final class TalnoTroViewCommand extends ViewCommand {
    /**
     * Selects the call in apply; together with the tag and strategy held by ViewCommand it is all
     * the state a command carries.
     */
    public final int command;

    public TalnoTroViewCommand(int i, Class cls, String str) {
        // ViewCommand takes the tag first and the strategy class second, the reverse of this
        // constructor's parameter order.
        super(str, cls);
        this.command = i;
    }

    @Override
    public final void apply(MvpView mvpView) {
        // mvpView must implement the interface its code expects, or the cast throws. Codes 0–1
        // need TalnoTroView, 2–4 SettingsDialogView and 5–8 PaymentView.
        switch (this.command) {
            case 0:
                ((TalnoTroView) mvpView).onHideProgressDialog();
                return;
            case 1:
                ((TalnoTroView) mvpView).onShowProgressDialog();
                return;
            case 2:
                ((SettingsDialogView) mvpView).onHideProgressDialog();
                return;
            case 3:
                ((SettingsDialogView) mvpView).onShowProgressDialog();
                return;
            case 4:
                ((SettingsDialogView) mvpView).successRemove();
                return;
            case 5:
                ((PaymentView) mvpView).attachSuccessFragment();
                return;
            case 6:
                ((PaymentView) mvpView).onDataExpiredError();
                return;
            // For example, a command built with code 7 calls onHideProgressDialog when applied to
            // a PaymentView and throws when applied to any other view.
            case 7:
                ((PaymentView) mvpView).onHideProgressDialog();
                return;
            case 8:
                ((PaymentView) mvpView).onShowProgressDialog();
                return;
            // Codes 9–13 need a ReviewsView, 14–16 a SubscribeToPriceDialogView, 17–21 a
            // ToursGroupView and 22–23 a ToursGroupDialogView.
            case 9:
                ((ReviewsView) mvpView).hideInitialShimmer();
                return;
            case 10:
                ((ReviewsView) mvpView).onHideProgressDialog();
                return;
            case 11:
                ((ReviewsView) mvpView).onShowBottomPanelProgress();
                return;
            case 12:
                ((ReviewsView) mvpView).onShowProgressDialog();
                return;
            case 13:
                ((ReviewsView) mvpView).showInitialShimmer();
                return;
            case 14:
                ((SubscribeToPriceDialogView) mvpView).onHideProgressDialog();
                return;
            case 15:
                ((SubscribeToPriceDialogView) mvpView).onShowProgressDialog();
                return;
            case 16:
                ((SubscribeToPriceDialogView) mvpView).showNetworkErrorDialog();
                return;
            case 17:
                ((ToursGroupView) mvpView).changeFocusToStart();
                return;
            case 18:
                ((ToursGroupView) mvpView).onHideProgressDialog();
                return;
            case 19:
                ((ToursGroupView) mvpView).onShowProgressDialog();
                return;
            case 20:
                ((ToursGroupView) mvpView).showError();
                return;
            case 21:
                ((ToursGroupView) mvpView).startProgress();
                return;
            // ToursGroupDialogView, from the toursgroup.dialogs package, is a different interface
            // from ToursGroupView and is cast by its full name.
            case 22:
                ((com.ub.onlinetours.ui.toursgroup.dialogs.ToursGroupDialogView) mvpView).onHideProgressDialog();
                return;
            case 23:
                ((com.ub.onlinetours.ui.toursgroup.dialogs.ToursGroupDialogView) mvpView).onShowProgressDialog();
                return;
            case 24:
                ((ToursListView) mvpView).changeFocusToStart();
                return;
            case 25:
                ((ToursListView) mvpView).onHideProgressDialog();
                return;
            case 26:
                ((ToursListView) mvpView).onRestartSearch();
                return;
            case 27:
                ((ToursListView) mvpView).onShowProgressDialog();
                return;
            case 28:
                ((ToursListView) mvpView).showNetworkErrorDialog();
                return;
            default:
                ((ToursListView) mvpView).startProgress();
                return;
        }
    }
}
