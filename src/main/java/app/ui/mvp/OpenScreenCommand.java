/*
 * Packs three Moxy navigation commands into one ViewCommand: the constructor picks kind and tag,
 * stores its three arguments in shared fields, and apply casts the view and fields back for that
 * kind. Every kind uses OneExecutionStateStrategy.
 */
package app.ui.mvp;

import app.main.viewcommands.MainView;

import com.ub.onlinetours.ui.toursgroup.TourGroupItem;
import com.ub.onlinetours.ui.toursgroup.ToursGroupView;
import com.ub.onlinetours.ui.toursgroup.model.GroupAnalyticsModel;

import moxy.MvpView;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public final class OpenScreenCommand extends ViewCommand<MvpView> {
    /**
     * These three fields hold different types per kind, and apply must cast each back exactly as
     * its constructor stored it.
     */
    public final Object argument;
    public final Object extra;
    public final String screenName;
    public final int kind;
    /**
     * The Integer argument selects this overload over the all-String one; openUrl lands in
     * screenName and reservationId in extra.
     */
    public OpenScreenCommand(String openUrl, Integer reservationId, String successPaymentUrl) {
        super("openPaymentWebView", OneExecutionStateStrategy.class);
        this.kind = 0;
        this.screenName = openUrl;
        this.extra = reservationId;
        this.argument = successPaymentUrl;
    }
    public OpenScreenCommand(String screenName, String argument, String extra) {
        super("goToHotelSearchScreen", OneExecutionStateStrategy.class);
        this.kind = 1;
        this.screenName = screenName;
        this.argument = argument;
        this.extra = extra;
    }

    public OpenScreenCommand(TourGroupItem item, String screenName, GroupAnalyticsModel analytics) {
        super("openBookingScreen", OneExecutionStateStrategy.class);
        this.kind = 2;
        this.argument = item;
        this.screenName = screenName;
        this.extra = analytics;
    }

    @Override  // moxy.viewstate.ViewCommand
    public final void apply(MvpView mvpView) {
        // The view must match the kind, e.g. CheckoutView for 0, and a view of another type throws
        // ClassCastException.
        switch(this.kind) {
            case 0: {
                ((CheckoutView)mvpView).openPaymentWebView(this.screenName, ((Integer)this.extra), ((String)this.argument));
                return;
            }
            case 1: {
                ((MainView)mvpView).goToHotelSearchScreen(this.screenName, ((String)this.argument), ((String)this.extra));
                return;
            }
            // Only kind 2 reaches here, as constructors set kind to 0, 1 or 2.
            default: {
                ((ToursGroupView)mvpView).openBookingScreen(((TourGroupItem)this.argument), this.screenName, ((GroupAnalyticsModel)this.extra));
            }
        }
    }
}
