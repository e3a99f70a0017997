/*
 * Implements Function0 so each instance can be handed out as a no-argument initializer, with
 * invoke running the branch chosen by the index set in the constructor. Each invoke call runs that
 * branch again: branches that use new give a fresh object every time, others delegate to static
 * methods on fragments, dialogs and presenters, and several return Unit.INSTANCE. No result is
 * cached here, so any one-time behaviour must come from whatever calls invoke.
 */
package com.ub.onlinetours.ui.main.talnotro.history;

import coroutines.CoroutineBuilders;

import app.briletra.TalnoTroFrozenDialog;
import app.briletra.TalnoTroHistoryDialog;
import app.briletra.GraphicsFactory;
import app.cancellation.list.CancellationConditionsAdapter;
import app.digest.ConfigLookup;
import app.features.adapters.TourGroupAdapter;
import app.order.services.ServiceIconAdapter;
import app.ui.decor.SharedHelpers;
import app.ui.overview.PreviewAdapter;

import talnotro.history.HistoryAdapter;

import frozenmiles.FrozenMilesAdapter;

import com.ub.onlinetours.ui.base.BasePresenter;
import com.ub.onlinetours.ui.hotelsearch.presenters.HotelSearchPresenter;
import com.ub.onlinetours.ui.main.profile.fragments.ProfileHolderFragment;
import com.ub.onlinetours.ui.orderdetail.OrderDetailsFragment;
import com.ub.onlinetours.ui.orderdetail.dialogs.ServicesBottomSheet;
import com.ub.onlinetours.ui.reviews.dialogs.ReviewOverviewBottomDialog;
import com.ub.onlinetours.ui.searchparams.fragments.TourDateBottomSheetFragment;
import com.ub.onlinetours.ui.toursgroup.ToursGroupFragment;
import com.ub.onlinetours.ui.toursgroup.dialogs.HotelOverviewBottomSheetDialog;
import com.ub.onlinetours.views.cancellation.CancellationBookingBottomSheet;
import com.ub.onlinetours.views.cancellation.CancellationConditionsBottomSheet;
import com.ub.onlinetours.views.inputs.InputText;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Locale;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import reviews.GalleryAdapter;

// Shared lazy-value factory; index selects which value is created.
public final class DependencyFactory implements Function0 {
    /**
     * Fixed at construction. Values 0 to 28 pick a case; anything else, including negatives, falls
     * through to emptyTalnoTroLoader.
     */
    public final int index;

    @Override
    public final Object invoke() {
        DecimalFormat decimalFormat;
        switch (index) {
            case 0:
                // Starting from English symbols and then setting both separators fixes the output
                // whatever the device locale is. For example 1234567.89 formats as 1 234 567.9
                // (groups of three split by a space, at most one fraction digit), 12.0 as 12, and
                // 0.5 as .5 because the pattern needs no integer digit.
                DecimalFormatSymbols decimalFormatSymbols = DecimalFormatSymbols.getInstance(Locale.ENGLISH);
                decimalFormatSymbols.setDecimalSeparator('.');
                decimalFormatSymbols.setGroupingSeparator(' ');
                decimalFormat = new DecimalFormat("###,###.#", decimalFormatSymbols);
                return decimalFormat;
            case 1:
                // Cases 1 to 6 delegate to members of other screens, so what they return, and
                // whether it is new each time, depends on those methods.
                return HistoryTransactionMilesFragment.createMilesAdapter();
            case 2:
                return ProfileHolderFragment.ignoreResult();
            case 3:
                return OrderDetailsFragment.returnUnitForErrorDialog();
            case 4:
                return OrderDetailsFragment.returnUnit();
            case 5:
                SharedHelpers sharedHelpers = ServicesBottomSheet.spacingDecoration;
                return new ServiceIconAdapter();
            case 6:
                return ReviewOverviewBottomDialog.createImagesAdapter();
            case 7:
                // Cases 7, 20, 21 and 25 all yield Unit.INSTANCE, the shared Kotlin singleton, so
                // callers get no data from them.
                return Unit.INSTANCE;
            case 8:
                return TourDateBottomSheetFragment.createPresenter();
            case 9:
                return ToursGroupFragment.createToursAdapter();
            case 10:
                return HotelOverviewBottomSheetDialog.createTopAlertsAdapter();
            case 11:
                return HotelOverviewBottomSheetDialog.createBottomAlertsAdapter();
            case 12:
                return HotelOverviewBottomSheetDialog.createRichContentAdapter();
            case 13:
                return CancellationBookingBottomSheet.createCancellationAdapter();
            case 14:
                return CancellationBookingBottomSheet.forwardDismissUnit();
            case 15:
                SharedHelpers sharedHelpers2 = CancellationConditionsBottomSheet.spacingDecoration;
                return new CancellationConditionsAdapter();
            case 16:
                // previews is set to a new empty list on every call, so each adapter starts with
                // no items and shares no list with another.
                PreviewAdapter previewAdapter = new PreviewAdapter();
                previewAdapter.previews = new ArrayList<>();
                return previewAdapter;
            case 17:
                // Cases 17 and 18 both build a new GalleryAdapter, so each call gets its own
                // instance.
                return new GalleryAdapter();
            case 18:
                return new GalleryAdapter();
            case 19:
                return HotelSearchPresenter.createTransformer();
            case 20:
                int flagNone = InputText.FLAG_NONE;
                return Unit.INSTANCE;
            case 21:
                int flagNone2 = InputText.FLAG_NONE;
                return Unit.INSTANCE;
            case 22:
                return CoroutineBuilders.create();
            case 23:
                GraphicsFactory graphicsFactory = TalnoTroFrozenDialog.Companion;
                // Cases 23, 24 and 26 each build a new adapter per invoke call.
                return new FrozenMilesAdapter();
            case 24:
                ConfigLookup configLookup = TalnoTroHistoryDialog.Companion;
                return new HistoryAdapter();
            case 25:
                return Unit.INSTANCE;
            case 26:
                return new TourGroupAdapter();
            case 27:
                // Cases 27 and 28 and the default branch all come from BasePresenter static
                // methods.
                return BasePresenter.emptyProfileLoader();
            case 28:
                return BasePresenter.emptyProfileError();
            default:
                return BasePresenter.emptyTalnoTroLoader();
        }
    }

    /**
     * The index is not checked here; which branch it picks matters only when invoke runs.
     */
    public DependencyFactory(int i) {
        this.index = i;
    }
}
