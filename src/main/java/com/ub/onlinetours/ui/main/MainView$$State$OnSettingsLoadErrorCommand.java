/*
 * Packages one pending call to a view method so a Moxy view state can queue it and replay it on
 * views. Each constructor takes the argument type of exactly one target method, passes that
 * method's name and a state strategy to ViewCommand, and stores a numeric classId with the
 * argument in value. apply() switches on classId, casts the view to the interface that owns the
 * method, casts value back to the type the constructor took, and calls the method. The
 * constructors and the switch must stay numbered alike, since classId is the only link between a
 * stored argument and the method that receives it.
 */
package com.ub.onlinetours.ui.main;

import android.content.Intent;
import android.os.Bundle;

import com.ub.onlinetours.di.services.api.models.response.ProfileSummaryResponse;
import com.ub.onlinetours.di.services.api.models.response.ResortResponce;
import com.ub.onlinetours.di.services.api.models.response.TransactionInfo;
import com.ub.onlinetours.ui.auth.interfaces.IAddChangeView;
import com.ub.onlinetours.ui.auth.interfaces.IAuthView;
import com.ub.onlinetours.ui.auth.interfaces.IMergeView;
import com.ub.onlinetours.ui.auth.presenters.AddChangeState;
import com.ub.onlinetours.ui.auth.presenters.MergeState;
import com.ub.onlinetours.ui.auth.presenters.SignInState;
import com.ub.onlinetours.ui.booking.interfaces.BookingView;
import com.ub.onlinetours.ui.booking.models.AgreementDataViewModel;
import com.ub.onlinetours.ui.hotelgallery.HotelGalleryView;
import com.ub.onlinetours.ui.hotelgallery.models.HotelGalleryViewModel;
import com.ub.onlinetours.ui.hotelsearch.HotelSearchView;
import com.ub.onlinetours.ui.hotelsearch.models.HotelSearchViewModel;
import com.ub.onlinetours.ui.main.help.interfaces.HelpView;
import com.ub.onlinetours.ui.main.help.presenter.HelpViewModel;
import com.ub.onlinetours.ui.main.profile.interfaces.ProfileHolderView;
import com.ub.onlinetours.ui.main.profile.interfaces.ProfileInfoView;
import com.ub.onlinetours.ui.main.profile.models.ProfileInfoViewModel;
import com.ub.onlinetours.ui.main.profile.models.ProfileViewModel;
import com.ub.onlinetours.ui.main.tours.interfaces.ITourDataView;
import com.ub.onlinetours.ui.main.tours.models.BannerInfoElementData;
import com.ub.onlinetours.ui.main.tours.models.MainViewModel;
import com.ub.onlinetours.ui.main.talnotro.bonusmilesdetails.BalanceModel;
import com.ub.onlinetours.ui.main.talnotro.bonusmilesdetails.FavoritesBalance;
import com.ub.onlinetours.ui.payment.PaymentView;
import com.ub.onlinetours.ui.payment.PaymentViewModel;
import com.ub.onlinetours.ui.reviews.ReviewsView;
import com.ub.onlinetours.ui.reviews.interfaces.IAddReview;
import com.ub.onlinetours.ui.reviews.models.AddReviewModel;
import com.ub.onlinetours.ui.reviews.models.ReviewViewModel;
import com.ub.onlinetours.ui.searchparams.dialogs.TypeSearch;
import com.ub.onlinetours.ui.searchparams.fragments.interfaces.TourPeriodView;
import com.ub.onlinetours.ui.searchparams.interfaces.IResortView;
import com.ub.onlinetours.ui.searchparams.interfaces.ITouristsView;
import com.ub.onlinetours.ui.searchparams.interfaces.ToursSearchBottomDialogView;
import com.ub.onlinetours.ui.searchparams.models.SearchViewModel;
import com.ub.onlinetours.ui.subscribe.toprice.presenter.SubscribeToPriceView;
import com.ub.onlinetours.ui.subscribe.toprice.presenter.SubscribeToPriceViewModel;
import com.ub.onlinetours.ui.touristsdata.TouristsDataView;
import com.ub.onlinetours.ui.touristsdata.passenger.PassengerViewModel;
import com.ub.onlinetours.ui.toursgroup.ToursGroupView;
import com.ub.onlinetours.ui.toursgroup.ToursGroupViewModel;
import com.ub.onlinetours.ui.tourslist.ToursListView;
import com.ub.onlinetours.ui.tourslist.ToursListViewModel;
import com.ub.onlinetours.views.calendar.SelectedPeriod;
import com.ub.onlinetours.views.cancellation.model.CancellationBookingButtonState;
import com.ub.onlinetours.views.cancellation.presenter.CancellationBookingView;

import moxy.MvpView;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;



/**
 * One command type covers twenty-nine one-argument calls on many different view interfaces. The
 * call it represents is fixed by which constructor overload the compiler picks from the argument's
 * static type, and both fields are final, so it cannot change afterwards.
 */
public final class MainView$$State$OnSettingsLoadErrorCommand extends ViewCommand {
    // selects which view method apply() dispatches to
    public final int classId;
    /**
     * Argument for the target method, held as Object so every overload can share one field.
     * apply() casts it back to the type its constructor accepted, and a null argument is passed on
     * to the view method as null.
     */
    public final Object value;


    /**
     * OneExecutionStateStrategy keeps the command only until it has been applied once and then
     * drops it, so a help screen recreated afterwards does not get this update again. Id 9 routes
     * it to HelpView.
     */
    public MainView$$State$OnSettingsLoadErrorCommand(HelpViewModel value) {
        super("update", OneExecutionStateStrategy.class);
        this.classId = 9;
        this.value = value;
    }

    /**
     * This uses the same tag "update" as ids 9 and 24. The tag only labels the call, while apply()
     * tells the three apart by classId and sends this one to ProfileInfoView.
     */
    public MainView$$State$OnSettingsLoadErrorCommand(ProfileViewModel value) {
        super("update", OneExecutionStateStrategy.class);
        this.classId = 11;
        this.value = value;
    }

    public MainView$$State$OnSettingsLoadErrorCommand(SelectedPeriod value) {
        super("onUpdateDates", OneExecutionStateStrategy.class);
        this.classId = 20;
        this.value = value;
    }

    public MainView$$State$OnSettingsLoadErrorCommand(ResortResponce value) {
        super("onLoadResorts", OneExecutionStateStrategy.class);
        this.classId = 21;
        this.value = value;
    }

    /**
     * Tag "accept" is shared with id 12, which takes a MainViewModel for ITourDataView, while this
     * SearchViewModel one goes to ITouristsView.
     */
    public MainView$$State$OnSettingsLoadErrorCommand(SearchViewModel value) {
        super("accept", OneExecutionStateStrategy.class);
        this.classId = 22;
        this.value = value;
    }

    public MainView$$State$OnSettingsLoadErrorCommand(ProfileInfoViewModel value) {
        super("attachProfileInfoFragment", OneExecutionStateStrategy.class);
        this.classId = 10;
        this.value = value;
    }

    public MainView$$State$OnSettingsLoadErrorCommand(HotelGalleryViewModel value) {
        super("onGalleryLoad", OneExecutionStateStrategy.class);
        this.classId = 7;
        this.value = value;
    }

    public MainView$$State$OnSettingsLoadErrorCommand(TypeSearch value) {
        super("setTypeSearch", OneExecutionStateStrategy.class);
        this.classId = 23;
        this.value = value;
    }

    /**
     * Unlike the one-shot commands, AddToEndSingleStrategy keeps this one in the queue. A matching
     * earlier command is removed before it is appended, so a reviews view that attaches later gets
     * only the latest content replayed.
     */
    public MainView$$State$OnSettingsLoadErrorCommand(ReviewViewModel value) {
        super("onUpdateContent", AddToEndSingleStrategy.class);
        this.classId = 18;
        this.value = value;
    }

    /**
     * Example: passing a Bundle b sets classId 0 and tag onSettingsLoadError, and apply(view) then
     * calls ((MainView) view).onSettingsLoadError(b). Id 0 is the only case aimed at MainView
     * itself.
     */
    public MainView$$State$OnSettingsLoadErrorCommand(Bundle value) {
        super("onSettingsLoadError", OneExecutionStateStrategy.class);
        this.classId = 0;
        this.value = value;
    }

    public MainView$$State$OnSettingsLoadErrorCommand(AddReviewModel value) {
        super("updateAddReviewForm", OneExecutionStateStrategy.class);
        this.classId = 19;
        this.value = value;
    }

    /**
     * updateData is the tag for ids 1, 4 and 5, which target IAddChangeView, IAuthView and
     * IMergeView with AddChangeState, SignInState and MergeState, so only the argument type picks
     * among them.
     */
    public MainView$$State$OnSettingsLoadErrorCommand(MergeState value) {
        super("updateData", OneExecutionStateStrategy.class);
        this.classId = 5;
        this.value = value;
    }

    /**
     * Id 24 is the third use of the tag update, here routed to SubscribeToPriceView.
     */
    public MainView$$State$OnSettingsLoadErrorCommand(SubscribeToPriceViewModel value) {
        super("update", OneExecutionStateStrategy.class);
        this.classId = 24;
        this.value = value;
    }

    /**
     * Id 28 has no case in apply(), so it reaches the setCancelState call placed after the switch.
     */
    public MainView$$State$OnSettingsLoadErrorCommand(CancellationBookingButtonState value) {
        super("setCancelState", OneExecutionStateStrategy.class);
        this.classId = 28;
        this.value = value;
    }

    public MainView$$State$OnSettingsLoadErrorCommand(AddChangeState value) {
        super("updateData", OneExecutionStateStrategy.class);
        this.classId = 1;
        this.value = value;
    }

    public MainView$$State$OnSettingsLoadErrorCommand(PaymentViewModel value) {
        super("onAttachPayment", OneExecutionStateStrategy.class);
        this.classId = 16;
        this.value = value;
    }

    /**
     * Ids 27 and 26 both carry the tag onShowTours with AddToEndSingleStrategy, but
     * ToursListViewModel goes to ToursListView and ToursGroupViewModel goes to ToursGroupView.
     */
    public MainView$$State$OnSettingsLoadErrorCommand(ToursListViewModel value) {
        super("onShowTours", AddToEndSingleStrategy.class);
        this.classId = 27;
        this.value = value;
    }

    public MainView$$State$OnSettingsLoadErrorCommand(TransactionInfo value) {
        super("showThreeDsDialog", OneExecutionStateStrategy.class);
        this.classId = 17;
        this.value = value;
    }

    public MainView$$State$OnSettingsLoadErrorCommand(SignInState value) {
        super("updateData", OneExecutionStateStrategy.class);
        this.classId = 4;
        this.value = value;
    }

    public MainView$$State$OnSettingsLoadErrorCommand(HotelSearchViewModel value) {
        super("onListLoad", AddToEndSingleStrategy.class);
        this.classId = 8;
        this.value = value;
    }

    public MainView$$State$OnSettingsLoadErrorCommand(ToursGroupViewModel value) {
        super("onShowTours", AddToEndSingleStrategy.class);
        this.classId = 26;
        this.value = value;
    }

    public MainView$$State$OnSettingsLoadErrorCommand(ProfileSummaryResponse value) {
        super("onGetSummary", OneExecutionStateStrategy.class);
        this.classId = 3;
        this.value = value;
    }

    /**
     * Every Intent given to this class becomes id 2, so it can only ever reach
     * launchSmsConsentIntent.
     */
    public MainView$$State$OnSettingsLoadErrorCommand(Intent value) {
        super("launchSmsConsentIntent", OneExecutionStateStrategy.class);
        this.classId = 2;
        this.value = value;
    }

    public MainView$$State$OnSettingsLoadErrorCommand(MainViewModel value) {
        super("accept", OneExecutionStateStrategy.class);
        this.classId = 12;
        this.value = value;
    }

    /**
     * AddToEndSingleStrategy keeps this command in the queue, so the latest agreement block is
     * shown again to a booking view that attaches later.
     */
    public MainView$$State$OnSettingsLoadErrorCommand(AgreementDataViewModel value) {
        super("setAgreementBlock", AddToEndSingleStrategy.class);
        this.classId = 6;
        this.value = value;
    }

    public MainView$$State$OnSettingsLoadErrorCommand(BannerInfoElementData value) {
        super("showBannerInfoModal", OneExecutionStateStrategy.class);
        this.classId = 14;
        this.value = value;
    }

    /**
     * AddToEndSingleStrategy keeps passenger data queued, so TouristsDataView gets the latest one
     * back when it attaches again.
     */
    public MainView$$State$OnSettingsLoadErrorCommand(PassengerViewModel value) {
        super("setPassengerData", AddToEndSingleStrategy.class);
        this.classId = 25;
        this.value = value;
    }

    public MainView$$State$OnSettingsLoadErrorCommand(BalanceModel value) {
        super("setStateMilesBalance", OneExecutionStateStrategy.class);
        this.classId = 13;
        this.value = value;
    }

    public MainView$$State$OnSettingsLoadErrorCommand(FavoritesBalance value) {
        super("updateFavoriteCounter", OneExecutionStateStrategy.class);
        this.classId = 15;
        this.value = value;
    }

    /**
     * The view state calls this with each attached view. mvpView must implement the interface tied
     * to classId, otherwise the cast throws ClassCastException before the method runs.
     */
    @Override
    public final void apply(MvpView mvpView) {
        // Every case returns right after its call, so none falls into the next one, and control
        // only passes the switch for an id without a case.
        switch (this.classId) {
            case 0: {
                ((MainView) mvpView).onSettingsLoadError((Bundle) this.value);
                return;
            }
            case 1: {
                ((IAddChangeView) mvpView).updateData((AddChangeState) this.value);
                return;
            }
            // Ids 2, 3 and 4 all target IAuthView, so a view implementing it can receive commands
            // of three shapes from this one class.
            case 2: {
                ((IAuthView) mvpView).launchSmsConsentIntent((Intent) this.value);
                return;
            }
            case 3: {
                ((IAuthView) mvpView).onGetSummary((ProfileSummaryResponse) this.value);
                return;
            }
            case 4: {
                ((IAuthView) mvpView).updateData((SignInState) this.value);
                return;
            }
            case 5: {
                ((IMergeView) mvpView).updateData((MergeState) this.value);
                return;
            }
            case 6: {
                ((BookingView) mvpView).setAgreementBlock((AgreementDataViewModel) this.value);
                return;
            }
            case 7: {
                ((HotelGalleryView) mvpView).onGalleryLoad((HotelGalleryViewModel) this.value);
                return;
            }
            case 8: {
                ((HotelSearchView) mvpView).onListLoad((HotelSearchViewModel) this.value);
                return;
            }
            // HelpView here, ProfileInfoView in case 11 and SubscribeToPriceView in case 24 each
            // have a method named update, and the cast decides which one runs.
            case 9: {
                ((HelpView) mvpView).update((HelpViewModel) this.value);
                return;
            }
            case 10: {
                ((ProfileHolderView) mvpView).attachProfileInfoFragment((ProfileInfoViewModel) this.value);
                return;
            }
            case 11: {
                ((ProfileInfoView) mvpView).update((ProfileViewModel) this.value);
                return;
            }
            // Ids 12 to 15 all target ITourDataView, with MainViewModel, BalanceModel,
            // BannerInfoElementData and FavoritesBalance respectively.
            case 12: {
                ((ITourDataView) mvpView).accept((MainViewModel) this.value);
                return;
            }
            case 13: {
                ((ITourDataView) mvpView).setStateMilesBalance((BalanceModel) this.value);
                return;
            }
            case 14: {
                ((ITourDataView) mvpView).showBannerInfoModal((BannerInfoElementData) this.value);
                return;
            }
            case 15: {
                ((ITourDataView) mvpView).updateFavoriteCounter((FavoritesBalance) this.value);
                return;
            }
            case 16: {
                ((PaymentView) mvpView).onAttachPayment((PaymentViewModel) this.value);
                return;
            }
            // The TransactionInfo from id 17 goes to showThreeDsDialog under the one-shot
            // strategy, so a replay after it has run does not raise the dialog again.
            case 17: {
                ((PaymentView) mvpView).showThreeDsDialog((TransactionInfo) this.value);
                return;
            }
            case 18: {
                ((ReviewsView) mvpView).onUpdateContent((ReviewViewModel) this.value);
                return;
            }
            case 19: {
                ((IAddReview) mvpView).updateAddReviewForm((AddReviewModel) this.value);
                return;
            }
            case 20: {
                ((TourPeriodView) mvpView).onUpdateDates((SelectedPeriod) this.value);
                return;
            }
            case 21: {
                ((IResortView) mvpView).onLoadResorts((ResortResponce) this.value);
                return;
            }
            case 22: {
                ((ITouristsView) mvpView).accept((SearchViewModel) this.value);
                return;
            }
            case 23: {
                ((ToursSearchBottomDialogView) mvpView).setTypeSearch((TypeSearch) this.value);
                return;
            }
            case 24: {
                ((SubscribeToPriceView) mvpView).update((SubscribeToPriceViewModel) this.value);
                return;
            }
            case 25: {
                ((TouristsDataView) mvpView).setPassengerData((PassengerViewModel) this.value);
                return;
            }
            case 26: {
                ((ToursGroupView) mvpView).onShowTours((ToursGroupViewModel) this.value);
                return;
            }
            case 27: {
                ((ToursListView) mvpView).onShowTours((ToursListViewModel) this.value);
                // This return keeps id 27 away from the setCancelState call below, which serves id
                // 28 and any id without a case.
                return;
            }
        }
        ((CancellationBookingView) mvpView).setCancelState((CancellationBookingButtonState) this.value);
    }
}
