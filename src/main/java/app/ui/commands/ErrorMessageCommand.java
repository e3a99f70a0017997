/*
 * Routes a single string to one of thirteen view methods on several view interfaces, chosen by an
 * integer type code given at construction. Because super must run before the fields are set, the
 * constructor gets the Moxy tag and state strategy from static tagOf and strategyOf using the code
 * alone. apply uses the same code again to pick the interface and method. Types 0 to 4 use
 * AddToEndSingleStrategy and replay when the view reattaches, while 5 to 12 use
 * OneExecutionStateStrategy and are delivered once.
 */
package app.ui.commands;

import app.auth.view.VerificationCodeView;
import app.mvp.commands2.TourOrderView;
import app.ui.mvp.CheckoutView;
import com.ub.onlinetours.ui.booking.dialogs.promocode.PromoCodeView;
import com.ub.onlinetours.ui.payment.PaymentView;
import com.ub.onlinetours.ui.toursgroup.ToursGroupView;
import r8.SubscribeToPriceView;
import passport.InputErrorView;

import moxy.MvpView;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;
import moxy.viewstate.strategy.StateStrategy;

public final class ErrorMessageCommand extends ViewCommand {
    // Selects the tag, the strategy and the view method that receives the message
    public final int type;

    public final String message;

    public ErrorMessageCommand(String message, int type) {
        super(tagOf(type), strategyOf(type));
        this.type = type;
        this.message = message;
    }

    /**
     * Returns the view method name used as the command tag; types 3 and 10 share showErrorDialog
     * although they target CheckoutView and SubscribeToPriceView. A code outside 0 to 12 gets type
     * 0's tag.
     */
    private static String tagOf(int type) {
        switch (type) {
            case 0:
                return "sendEventClickFieldTouristScreen";
            case 1:
                return "sendEventErrorDetected";
            case 2:
                return "setOrderIdForLandTours";
            case 3:
                return "showErrorDialog";
            case 4:
                return "showErrorPromoCodeDialog";
            case 5:
                return "dateInputError";
            case 6:
                return "passportInputError";
            case 7:
                return "promoCodeInputError";
            case 8:
                return "attachFailureFragment";
            case 9:
                return "shareLink";
            case 10:
                return "showErrorDialog";
            case 11:
                return "showSnackBarNotification";
            case 12:
                return "onConfirmCode";
        }
        return "sendEventClickFieldTouristScreen";
    }

    /**
     * A code outside 0 to 12 falls back to AddToEndSingleStrategy, the same as type 0.
     */
    private static Class<? extends StateStrategy> strategyOf(int type) {
        switch (type) {
            case 0:
                return AddToEndSingleStrategy.class;
            case 1:
                return AddToEndSingleStrategy.class;
            case 2:
                return AddToEndSingleStrategy.class;
            case 3:
                return AddToEndSingleStrategy.class;
            case 4:
                return AddToEndSingleStrategy.class;
            case 5:
                return OneExecutionStateStrategy.class;
            case 6:
                return OneExecutionStateStrategy.class;
            case 7:
                return OneExecutionStateStrategy.class;
            case 8:
                return OneExecutionStateStrategy.class;
            case 9:
                return OneExecutionStateStrategy.class;
            case 10:
                return OneExecutionStateStrategy.class;
            case 11:
                return OneExecutionStateStrategy.class;
            case 12:
                return OneExecutionStateStrategy.class;
        }
        return AddToEndSingleStrategy.class;
    }

    /**
     * Each branch casts to the interface its type targets, so the receiving view must implement it
     * or a ClassCastException follows. The default branch covers type 12 and also any unlisted
     * code; for example, type 20 reaches onConfirmCode.
     */
    @Override
    public final void apply(MvpView viewObject) {
        switch (this.type) {
            case 0:
                ((TouristScreenView) viewObject).sendEventClickFieldTouristScreen(this.message);
                break;
            case 1:
                ((TouristScreenView) viewObject).sendEventErrorDetected(this.message);
                break;
            case 2:
                ((CheckoutView) viewObject).setOrderIdForLandTours(this.message);
                break;
            case 3:
                ((CheckoutView) viewObject).showErrorDialog(this.message);
                break;
            case 4:
                ((TourOrderView) viewObject).showErrorPromoCodeDialog(this.message);
                break;
            case 5:
                ((InputErrorView) viewObject).dateInputError(this.message);
                break;
            case 6:
                ((InputErrorView) viewObject).passportInputError(this.message);
                break;
            case 7:
                ((PromoCodeView) viewObject).promoCodeInputError(this.message);
                break;
            case 8:
                ((PaymentView) viewObject).attachFailureFragment(this.message);
                break;
            case 9:
                ((ToursGroupView) viewObject).shareLink(this.message);
                break;
            case 10:
                ((SubscribeToPriceView) viewObject).showErrorDialog(this.message);
                break;
            case 11:
                ((SubscribeToPriceView) viewObject).showSnackBarNotification(this.message);
                break;
            default:
                ((VerificationCodeView) viewObject).onConfirmCode(this.message);
                break;
        }
    }
}
