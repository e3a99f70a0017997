/*
 * Moxy view command that delivers a favorites counter to one of several view interfaces that each
 * declare updateFavoritesCounter. Because the command is typed on plain MvpView, apply uses kind
 * to pick which interface to cast the view to, and then passes counter through. Whoever creates
 * the command must choose kind to match the view's real type. Registration uses the
 * updateFavoritesCounter tag with OneExecutionStateStrategy, so each instance is applied once.
 */
package app.mvp.commands3;

import moxy.MvpView;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

import app.auth.view.ConfirmCodeView;
import app.auth.view.RegistrationView;
import app.auth.view.VerificationCodeView;
import app.talnotro.TalnoTroDetailsView;
import app.help.HelpView;
import app.mvp.views.ArrivalsView;
import app.mvp.views.DepartureListView;
import app.mvp.views.ResortsView;
import app.mvp.views.SearchParamsView;
import app.mvp.views.SearchTypeView;
import app.promo.PromoCodeView;
import app.search.DatesView;
import app.search.ReviewCounterView;
import r8.SubscribeToPriceView;

public final class FavoritesCounterCommand extends ViewCommand<MvpView> {

    /**
     * Passed on without any range check, so zero or negative counts reach the view as they are.
     */
    public final int counter;

    /** Selects which view interface receives the counter update. */
    public final int kind;

    @Override
    public final void apply(final MvpView viewObject) {
        // kind must match the receiving view's actual type, or the cast throws ClassCastException.
        // 0 is CalreRioView and 13 is ConfirmCodeView. Every value outside 0–13, negatives
        // included, goes to HelpView.
        switch (kind) {
            case 0:
                ((CalreRioView) viewObject).updateFavoritesCounter(counter);
                break;
            // Example: kind 1 casts to PromoCodeView, so a view of any other type fails here at
            // runtime.
            case 1:
                ((PromoCodeView) viewObject).updateFavoritesCounter(counter);
                break;
            case 2:
                ((ReviewCounterView) viewObject).updateFavoritesCounter(counter);
                break;
            case 3:
                ((DatesView) viewObject).updateFavoritesCounter(counter);
                break;
            case 4:
                ((ArrivalsView) viewObject).updateFavoritesCounter(counter);
                break;
            case 5:
                ((DepartureListView) viewObject).updateFavoritesCounter(counter);
                break;
            case 6:
                ((ResortsView) viewObject).updateFavoritesCounter(counter);
                break;
            case 7:
                ((SearchParamsView) viewObject).updateFavoritesCounter(counter);
                break;
            case 8:
                ((SearchTypeView) viewObject).updateFavoritesCounter(counter);
                break;
            case 9:
                ((TalnoTroDetailsView) viewObject).updateFavoritesCounter(counter);
                break;
            case 10:
                ((SubscribeToPriceView) viewObject).updateFavoritesCounter(counter);
                break;
            case 11:
                ((VerificationCodeView) viewObject).updateFavoritesCounter(counter);
                break;
            case 12:
                ((RegistrationView) viewObject).updateFavoritesCounter(counter);
                break;
            case 13:
                ((ConfirmCodeView) viewObject).updateFavoritesCounter(counter);
                break;
            // Example: kind 14 or -1 both land here, so mistyped kinds reach HelpView instead of
            // being rejected.
            default:
                ((HelpView) viewObject).updateFavoritesCounter(counter);
                break;
        }
    }

    /**
     * Arguments come counter first, then kind. For example, new FavoritesCounterCommand(5, 2)
     * later calls updateFavoritesCounter(5) on a ReviewCounterView.
     */
    public FavoritesCounterCommand(final int counter, final int kind) {
        super("updateFavoritesCounter", OneExecutionStateStrategy.class);
        this.kind = kind;
        this.counter = counter;
    }
}
