/*
 * Encodes 21 two-string Moxy view commands in one class, keyed by type 0 to 20. The type picks the
 * command tag, the replay strategy and the view interface whose method apply calls with title and
 * detail. Static helpers compute the tag and strategy so they can feed super(), which must run
 * first in a constructor. Adding or renumbering a type means changing tagFor, strategyFor and
 * apply together, since nothing links the three switches.
 */
package app.ui.mvp;

import app.mvp.commands2.TourOrderView;

import com.ub.onlinetours.ui.hotelmap.HotelMapView;
import com.ub.onlinetours.ui.hoteloverview.HotelOverviewView;
import com.ub.onlinetours.ui.hotelsearch.HotelSearchView;
import com.ub.onlinetours.ui.subscribe.toprice.dialog.SubscribeToPriceDialogView;
import com.ub.onlinetours.ui.toursgroup.ToursGroupView;
import com.ub.onlinetours.ui.tourslist.ToursListView;

import moxy.MvpView;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;
import moxy.viewstate.strategy.SkipStrategy;
import moxy.viewstate.strategy.StateStrategy;

public final class ShowMessageCommand extends ViewCommand<MvpView> {
    /**
     * Passed unchanged as the second argument of every view call, with title always the first.
     */
    public final String detail;
    public final String title;
    public final int type;
    /**
     * notification becomes title and message becomes detail. Example: new ShowMessageCommand(a, b,
     * 9) gets the tag "setErrorNotification" and OneExecutionStateStrategy, and apply calls
     * HotelSearchView.setErrorNotification(a, b).
     */
    public ShowMessageCommand(String notification, String message, int type) {
        super(ShowMessageCommand.tagFor(type), ShowMessageCommand.strategyFor(type));
        this.type = type;
        this.title = notification;
        this.detail = message;
    }

    /**
     * Returns the view method name for each type. The same name recurs across views, e.g.
     * "setErrorNotification" for 3, 6, 9, 13 and 18, and apply tells these apart only by the view
     * interface it casts to.
     */
    private static String tagFor(int type) {
        switch(type) {
            case 0: {
                return "showSnackBarNotification";
            }
            case 1: {
                return "openHotelScreen";
            }
            case 2: {
                return "setTitle";
            }
            case 3: {
                return "setErrorNotification";
            }
            case 4: {
                return "showErrorNotFoundDialog";
            }
            case 5: {
                return "successSubscribe";
            }
            case 6: {
                return "setErrorNotification";
            }
            case 7: {
                return "showErrorNotFoundDialog";
            }
            case 8: {
                return "successSubscribe";
            }
            case 9: {
                return "setErrorNotification";
            }
            case 10: {
                return "showErrorNotFoundDialog";
            }
            case 11: {
                return "successSubscribe";
            }
            case 12: {
                return "setContacts";
            }
            case 13: {
                return "setErrorNotification";
            }
            case 14: {
                return "setInputError";
            }
            case 15: {
                return "showErrorNotFoundDialog";
            }
            case 16: {
                return "success";
            }
            case 17: {
                return "showSnackBarNotification";
            }
            case 18: {
                return "setErrorNotification";
            }
            case 19: {
                return "showErrorNotFoundDialog";
            }
            case 20: {
                return "successSubscribe";
            }
            default: {
                return "showSnackBarNotification";
            }
        }
    }

    /**
     * Types 0 and 17 (the snackbars) use SkipStrategy, matching the annotation on CheckoutView for
     * type 0. Type 2 (setTitle) uses AddToEndSingleStrategy, so only its latest call is kept for
     * replay, and all other listed types run once via OneExecutionStateStrategy.
     */
    private static Class<? extends StateStrategy> strategyFor(int type) {
        switch(type) {
            case 0: {
                return SkipStrategy.class;
            }
            case 1: 
            case 3: 
            case 4: 
            case 5: 
            case 6: 
            case 7: 
            case 8: 
            case 9: 
            case 10: 
            case 11: 
            case 12: 
            case 13: 
            case 14: 
            case 15: 
            case 16: 
            case 18: 
            case 19: 
            case 20: {
                return OneExecutionStateStrategy.class;
            }
            case 2: {
                return AddToEndSingleStrategy.class;
            }
            case 17: {
                return SkipStrategy.class;
            }
            default: {
                return SkipStrategy.class;
            }
        }
    }

    @Override  // moxy.viewstate.ViewCommand
    public final void apply(MvpView view) {
        // Each case casts the view to the interface that owns the method, and applying a command
        // to a view of another type throws ClassCastException. Type 0 goes to CheckoutView, 1 and
        // 2 to TourOrderView, and 3 to 5 to HotelMapView.
        switch(this.type) {
            case 0: {
                ((CheckoutView)view).showSnackBarNotification(this.title, this.detail);
                return;
            }
            case 1: {
                ((TourOrderView)view).openHotelScreen(this.title, this.detail);
                return;
            }
            case 2: {
                ((TourOrderView)view).setTitle(this.title, this.detail);
                return;
            }
            case 3: {
                ((HotelMapView)view).setErrorNotification(this.title, this.detail);
                return;
            }
            case 4: {
                ((HotelMapView)view).showErrorNotFoundDialog(this.title, this.detail);
                return;
            }
            case 5: {
                ((HotelMapView)view).successSubscribe(this.title, this.detail);
                return;
            }
            // Types 6 to 8 go to HotelOverviewView and 9 to 11 to HotelSearchView, mirroring 3 to
            // 5 on HotelMapView.
            case 6: {
                ((HotelOverviewView)view).setErrorNotification(this.title, this.detail);
                return;
            }
            case 7: {
                ((HotelOverviewView)view).showErrorNotFoundDialog(this.title, this.detail);
                return;
            }
            case 8: {
                ((HotelOverviewView)view).successSubscribe(this.title, this.detail);
                return;
            }
            case 9: {
                ((HotelSearchView)view).setErrorNotification(this.title, this.detail);
                return;
            }
            case 10: {
                ((HotelSearchView)view).showErrorNotFoundDialog(this.title, this.detail);
                return;
            }
            case 11: {
                ((HotelSearchView)view).successSubscribe(this.title, this.detail);
                return;
            }
            // Types 12 to 16 go to SubscribeToPriceDialogView, including its own setContacts,
            // setInputError and success methods.
            case 12: {
                ((SubscribeToPriceDialogView)view).setContacts(this.title, this.detail);
                return;
            }
            case 13: {
                ((SubscribeToPriceDialogView)view).setErrorNotification(this.title, this.detail);
                return;
            }
            case 14: {
                ((SubscribeToPriceDialogView)view).setInputError(this.title, this.detail);
                return;
            }
            case 15: {
                ((SubscribeToPriceDialogView)view).showErrorNotFoundDialog(this.title, this.detail);
                return;
            }
            case 16: {
                ((SubscribeToPriceDialogView)view).success(this.title, this.detail);
                return;
            }
            // Type 17 reuses the snackbar tag of type 0 but targets ToursGroupView.
            case 17: {
                ((ToursGroupView)view).showSnackBarNotification(this.title, this.detail);
                return;
            }
            // Types 18, 19 and the default (type 20) go to ToursListView as its error, not-found
            // and subscribe messages.
            case 18: {
                ((ToursListView)view).setErrorNotification(this.title, this.detail);
                return;
            }
            case 19: {
                ((ToursListView)view).showErrorNotFoundDialog(this.title, this.detail);
                return;
            }
            // Type 20 lands here; tagFor and strategyFor name it explicitly as successSubscribe
            // with OneExecutionStateStrategy.
            default: {
                ((ToursListView)view).successSubscribe(this.title, this.detail);
            }
        }
    }
}
