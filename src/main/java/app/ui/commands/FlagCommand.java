/*
 * Delivers a boolean to one of fourteen view methods, chosen by an integer type code passed with
 * it. The constructor turns the code into a Moxy tag and state strategy via tagOf and strategyOf,
 * and apply uses the same code to cast the view and call the method. MainView's types 1 to 3 use
 * AddToEndSingleTagStrategy, and types 0, 5 and 10 use AddToEndSingleStrategy. The rest use
 * OneExecutionStateStrategy, so they run once and are not replayed.
 */
package app.ui.commands;

import app.mvp.commands2.TourOrderView;
import app.mvp.commands3.ReviewFormView;
import app.mvp.commands3.CalreRioView;
import app.main.viewcommands.MainView;
import cancellation.CancellationBookingView;
import com.ub.onlinetours.ui.booking.dialogs.promocode.PromoCodeView;
import com.ub.onlinetours.ui.payment.PaymentView;
import com.ub.onlinetours.ui.subscribe.toprice.dialog.SubscribeToPriceDialogView;
import favorites.FavoritesListView;
import counter.ReviewCounterView;

import moxy.MvpView;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.AddToEndSingleTagStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;
import moxy.viewstate.strategy.StateStrategy;

public final class FlagCommand extends ViewCommand {
    // Selects the tag, the strategy and the view method that receives the flag
    public final int type;

    public final boolean flag;

    public FlagCommand(boolean flag, int type) {
        super(tagOf(type), strategyOf(type));
        this.type = type;
        this.flag = flag;
    }

    /**
     * Tags repeat across types: setStateButton for 6 and 8, and setShimmer for 4 and 12, each pair
     * aimed at a different view interface. Codes outside 0 to 13 get type 0's tag.
     */
    private static String tagOf(int type) {
        switch (type) {
            case 0:
                return "sendEventSaveTouristScreen";
            case 1:
                return "initialize";
            case 2:
                return "setClickChip";
            case 3:
                return "showWelcome";
            case 4:
                return "setShimmer";
            case 5:
                return "isVisibleButton";
            case 6:
                return "setStateButton";
            case 7:
                return "onShowProgressBar";
            case 8:
                return "setStateButton";
            case 9:
                return "setStateLoader";
            case 10:
                return "setLoaderButton";
            case 11:
                return "setLoader";
            case 12:
                return "setShimmer";
            case 13:
                return "onUpdatePlusMinusButton";
        }
        return "sendEventSaveTouristScreen";
    }

    /**
     * MainView's types 1 to 3 use the tag strategy with distinct tags. A new initialize command
     * therefore replaces only an earlier initialize in that view's state, and setClickChip and
     * showWelcome stay in place for replay. Codes outside 0 to 13 fall back to
     * AddToEndSingleStrategy.
     */
    private static Class<? extends StateStrategy> strategyOf(int type) {
        switch (type) {
            case 0:
                return AddToEndSingleStrategy.class;
            case 1:
                return AddToEndSingleTagStrategy.class;
            case 2:
                return AddToEndSingleTagStrategy.class;
            case 3:
                return AddToEndSingleTagStrategy.class;
            case 4:
                return OneExecutionStateStrategy.class;
            case 5:
                return AddToEndSingleStrategy.class;
            case 6:
                return OneExecutionStateStrategy.class;
            case 7:
                return OneExecutionStateStrategy.class;
            case 8:
                return OneExecutionStateStrategy.class;
            case 9:
                return OneExecutionStateStrategy.class;
            case 10:
                return AddToEndSingleStrategy.class;
            case 11:
                return OneExecutionStateStrategy.class;
            case 12:
                return OneExecutionStateStrategy.class;
            case 13:
                return OneExecutionStateStrategy.class;
        }
        return AddToEndSingleStrategy.class;
    }

    /**
     * The view passed in must implement the interface for this command's type, otherwise the cast
     * throws ClassCastException. The default branch handles type 13 and also any unlisted code,
     * such as -1, which then reaches ReviewCounterView.
     */
    @Override
    public final void apply(MvpView viewObject) {
        switch (this.type) {
            case 0:
                ((TouristScreenView) viewObject).sendEventSaveTouristScreen(this.flag);
                break;
            case 1:
                ((MainView) viewObject).initialize(this.flag);
                break;
            case 2:
                ((MainView) viewObject).setClickChip(this.flag);
                break;
            case 3:
                ((MainView) viewObject).showWelcome(this.flag);
                break;
            case 4:
                ((CancellationBookingView) viewObject).setShimmer(this.flag);
                break;
            case 5:
                ((TourOrderView) viewObject).isVisibleButton(this.flag);
                break;
            case 6:
                ((PromoCodeView) viewObject).setStateButton(this.flag);
                break;
            case 7:
                ((PaymentView) viewObject).onShowProgressBar(this.flag);
                break;
            case 8:
                ((SubscribeToPriceDialogView) viewObject).setStateButton(this.flag);
                break;
            case 9:
                ((SubscribeToPriceDialogView) viewObject).setStateLoader(this.flag);
                break;
            case 10:
                ((FavoritesListView) viewObject).setLoaderButton(this.flag);
                break;
            case 11:
                ((ReviewFormView) viewObject).setLoader(this.flag);
                break;
            case 12:
                ((CalreRioView) viewObject).setShimmer(this.flag);
                break;
            default:
                ((ReviewCounterView) viewObject).onUpdatePlusMinusButton(this.flag);
                break;
        }
    }
}
