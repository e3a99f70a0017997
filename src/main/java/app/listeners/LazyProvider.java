/*
 * Function0 whose invoke maps its kind to a value anew on each call, and this class stores no
 * result. Kinds 0, 1, 2, 4 and 5 return Unit, and kinds 6–10 return shared INSTANCE objects. The
 * remaining numbered kinds delegate to static methods on presenters, dialogs, fragments and SDK
 * classes. Any kind outside 0–28 builds a number formatter.
 */
package app.listeners;

import state.FavoriteHotelsSource;
import state.CustomerStateHolder;
import state.PaymentStateHolder;
import state.StartPollingContinuation;
import state.ToursStateHolder;

import com.appsflyer.AFLogger;
import com.appsflyer.internal.AFc1dSDK;
import com.appsflyer.internal.AFc1qSDK;
import com.appsflyer.internal.AFg1uSDK;
import com.appsflyer.internal.AFj1lSDK;
import com.ub.onlinetours.ui.auth.presenters.AuthPresenter;
import com.ub.onlinetours.ui.booking.BookingHandler;
import com.ub.onlinetours.ui.booking.dialogs.passport.TouristPassportFieldsDialog;
import com.ub.onlinetours.ui.booking.dialogs.savedtourists.SavedTouristDialog;
import com.ub.onlinetours.ui.booking.presenters.BookingPresenter;
import com.ub.onlinetours.ui.filters.dialogs.HotelSearchFilterDialog;
import com.ub.onlinetours.ui.hotelmap.presenters.HotelMapPresenter;
import com.ub.onlinetours.ui.hoteloverview.HotelOverviewFragment;
import com.ub.onlinetours.ui.hotelsearch.dialogs.HotelSearchFastFilterDialog;
import com.ub.onlinetours.ui.main.talnotro.TalnoTroFragment;
import com.ub.onlinetours.ui.main.talnotro.bonusmilesdetails.TalnoTroBottomSheet;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/* Provides one of several lazily created values, chosen by kind. */
public final class LazyProvider implements Function0 {

    /**
     * The kind is not range-checked, so any value such as -1 or 99 falls into the default
     * formatter branch.
     */
    public final int kind;

    public LazyProvider(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        // For kinds 3 and 11–28, what is returned and whether it is new on each call depends
        // entirely on the called static method.
        switch (kind) {
            case 0:
                return Unit.INSTANCE;
            case 1:
                return Unit.INSTANCE;
            case 2:
                return Unit.INSTANCE;
            case 3:
                return BookingPresenter.createLazyValue();
            case 4:
                return Unit.INSTANCE;
            case 5:
                return Unit.INSTANCE;
            case 6:
                return FavoriteHotelsSource.INSTANCE;
            case 7:
                return PaymentStateHolder.INSTANCE;
            case 8:
                return CustomerStateHolder.INSTANCE;
            case 9:
                return StartPollingContinuation.INSTANCE;
            case 10:
                return ToursStateHolder.INSTANCE;
            case 11:
                return HotelMapPresenter.createLazyValue();
            case 12:
                return AFLogger.m();
            case 13:
                return AFLogger.k();
            case 14:
                return AFc1dSDK.f();
            case 15:
                return AFc1qSDK.a();
            case 16:
                return AFg1uSDK.a();
            case 17:
                return AFj1lSDK.a();
            case 18:
                return AuthPresenter.createLazyValue();
            case 19:
                return BookingHandler.createLazyValue();
            case 20:
                return TouristPassportFieldsDialog.createLazyValue();
            case 21:
                return SavedTouristDialog.createLazyValue();
            case 22:
                return SavedTouristDialog.createOtherLazyValue();
            case 23:
                return HotelSearchFilterDialog.createLazyValue();
            case 24:
                return HotelOverviewFragment.createLazyValue();
            case 25:
                return HotelOverviewFragment.createOtherLazyValue();
            case 26:
                return HotelSearchFastFilterDialog.createLazyValue();
            case 27:
                return TalnoTroFragment.createLazyValue();
            case 28:
                return TalnoTroBottomSheet.createLazyValue();
            default:
                {
                    // Number format with '.' as decimal and ' ' as grouping separator
                    DecimalFormatSymbols symbols = DecimalFormatSymbols.getInstance(Locale.ENGLISH);
                    symbols.setDecimalSeparator('.');
                    symbols.setGroupingSeparator(' ');
                    // A new formatter is built on each call. The pattern groups digits by three
                    // and keeps at most one fraction digit, using the default HALF_EVEN rounding:
                    // 1234567.89 formats as "1 234 567.9" and 1000 as "1 000".
                    return new DecimalFormat("###,###.#", symbols);
                }
        }
    }
}
