/*
 * Wraps one model object and delivers it to one Moxy view method, so a presenter's view state can
 * queue the call and run it on an attached view. Each constructor accepts a different payload type
 * and fixes three things: the tag string and strategy class passed to ViewCommand, and an integer
 * stored in switching_field. apply later switches on that integer, casts the view to the matching
 * interface and the Object payload back to its type, then calls the method. The integer a
 * constructor writes and the case label in apply are the only link between the two, so they must
 * change together.
 */
package app.mvp.commands;

import app.mvp.models.DatesModel;

import android.content.Intent;
import android.os.Bundle;

import app.help.HelpViewModel;

import app.mvp.promocode.ActivatePromoCodeView;

import app.mvp.dates.DatesView;

import app.mvp.views.ResortsView;
import app.mvp.views.SearchParamsView;
import app.mvp.views.SearchTypeView;

import r8.SubscribeToPriceView;
import r8.SubscribeViewState;

import app.auth.view.VerificationCodeView;
import app.auth.view.RegistrationView;
import app.auth.view.ConfirmCodeView;

import app.help.HelpView;

import app.order.cancellation.CancelStateModel;

import app.mvp.commands3.ReviewFormView;
import app.mvp.commands3.ReviewGalleryView;
import app.mvp.commands3.CalreRioView;

import app.main.viewcommands.MainView;

import app.ui.mvp.CheckoutView;

import cancellation.CancellationBookingView;

import com.ub.onlinetours.di.services.api.models.response.ProfileSummaryResponse;
import com.ub.onlinetours.di.services.api.models.response.ResortResponce;
import com.ub.onlinetours.di.services.api.models.response.TransactionInfo;
import com.ub.onlinetours.ui.auth.presenters.AddChangeState;
import com.ub.onlinetours.ui.auth.presenters.SignInState;
import com.ub.onlinetours.ui.auth.presenters.MergeState;
import com.ub.onlinetours.ui.booking.models.AgreementDataViewModel;
import com.ub.onlinetours.ui.hotelgallery.HotelGalleryView;
import com.ub.onlinetours.ui.hotelgallery.models.HotelGalleryViewModel;
import com.ub.onlinetours.ui.hotelsearch.HotelSearchView;
import com.ub.onlinetours.ui.hotelsearch.models.HotelSearchViewModel;
import com.ub.onlinetours.ui.main.SettingsView;
import com.ub.onlinetours.ui.main.talnotro.activatepromocode.models.PromoCodeViewModel;
import com.ub.onlinetours.ui.main.talnotro.bonusmilesdetails.BalanceModel;
import com.ub.onlinetours.ui.main.talnotro.bonusmilesdetails.FavoritesBalance;
import com.ub.onlinetours.ui.main.profile.models.ProfileViewModel;
import com.ub.onlinetours.ui.main.tours.models.BannerInfoElementData;
import com.ub.onlinetours.ui.main.tours.models.MainViewModel;
import com.ub.onlinetours.ui.payment.PaymentView;
import com.ub.onlinetours.ui.payment.PaymentViewModel;
import com.ub.onlinetours.ui.reviews.ReviewsView;
import com.ub.onlinetours.ui.reviews.models.AddReviewModel;
import com.ub.onlinetours.ui.reviews.models.ReviewGalleryViewModel;
import com.ub.onlinetours.ui.reviews.models.ReviewModel;
import com.ub.onlinetours.ui.reviews.models.ReviewViewModel;
import com.ub.onlinetours.ui.searchparams.dialogs.TypeSearch;
import com.ub.onlinetours.ui.searchparams.models.SearchViewModel;
import com.ub.onlinetours.ui.tourslist.ToursListView;
import com.ub.onlinetours.ui.tourslist.ToursListViewModel;
import com.ub.onlinetours.ui.tourslist.TourListCard;

import moxy.MvpView;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public final class DataUpdateCommand extends ViewCommand {
    /**
     * Picks the case in apply. The thirty constructors each write a distinct value from 0 to 29,
     * one per payload type. Value 29 comes only from the HelpViewModel constructor and is served
     * by the default branch, so a new payload type needs a new number and its own case above
     * default.
     */
    public final int switching_field;
    /**
     * Held as Object so one class can carry every model. It is only cast back in the case chosen
     * by the number its own constructor wrote, so the payload and the case always agree.
     */
    public final Object data;

    /**
     * Dates model for DatesView.onUpdateDates, case 19. OneExecutionStateStrategy runs the command
     * once and does not keep it for replay. The AddToEndSingleStrategy constructors differ: their
     * command stays in the view state, so a re-attached view receives it again.
     */
    public DataUpdateCommand(DatesModel datesModel) {
        super("onUpdateDates", OneExecutionStateStrategy.class);
        this.switching_field = 19;
        this.data = datesModel;
    }

    /**
     * Help model. Number 29 has no explicit case, so apply sends it through the default branch to
     * HelpView.update.
     */
    public DataUpdateCommand(HelpViewModel helpViewModel) {
        super("update", AddToEndSingleStrategy.class);
        this.switching_field = 29;
        this.data = helpViewModel;
    }

    /**
     * Resort response for ResortsView.onLoadResorts, case 20, delivered once.
     */
    public DataUpdateCommand(ResortResponce resortResponce) {
        super("onLoadResorts", OneExecutionStateStrategy.class);
        this.switching_field = 20;
        this.data = resortResponce;
    }

    /**
     * Promo code model for ActivatePromoCodeView.accept, case 18. The SearchViewModel and
     * MainViewModel constructors also use the tag "accept", but they target other views and use
     * their own strategies, so the tag alone does not say which view runs the command.
     */
    public DataUpdateCommand(PromoCodeViewModel promoCodeViewModel) {
        super("accept", AddToEndSingleStrategy.class);
        this.switching_field = 18;
        this.data = promoCodeViewModel;
    }

    /**
     * Search parameters for SearchParamsView.accept, case 21. This one is one-shot, while the same
     * tag is AddToEndSingle for the promo code and main models.
     */
    public DataUpdateCommand(SearchViewModel searchViewModel) {
        super("accept", OneExecutionStateStrategy.class);
        this.switching_field = 21;
        this.data = searchViewModel;
    }

    public DataUpdateCommand(TypeSearch typeSearch) {
        super("setTypeSearch", OneExecutionStateStrategy.class);
        this.switching_field = 22;
        this.data = typeSearch;
    }

    public DataUpdateCommand(HotelGalleryViewModel hotelGalleryViewModel) {
        super("onGalleryLoad", AddToEndSingleStrategy.class);
        this.switching_field = 7;
        this.data = hotelGalleryViewModel;
    }

    /**
     * Five constructors here share the tag "update": help, review gallery, subscribe state, review
     * and profile. Only switching_field tells them apart in apply. This one is
     * ReviewGalleryView.update, case 16.
     */
    public DataUpdateCommand(ReviewGalleryViewModel reviewGalleryViewModel) {
        super("update", AddToEndSingleStrategy.class);
        this.switching_field = 16;
        this.data = reviewGalleryViewModel;
    }

    /**
     * Any Bundle goes to SettingsView.onSettingsLoadError, case 9. The constructor is chosen by
     * the argument's compile-time type, so a Bundle meant for another view cannot be sent through
     * this class. A bare null literal matches several constructors and does not compile, while a
     * typed null is stored and passed on as is.
     */
    public DataUpdateCommand(Bundle bundle) {
        super("onSettingsLoadError", OneExecutionStateStrategy.class);
        this.switching_field = 9;
        this.data = bundle;
    }

    /**
     * Tag "updateData" is also used by the AddChangeState and SignInState constructors; each goes to
     * a different view type.
     */
    public DataUpdateCommand(MergeState mergeState) {
        super("updateData", OneExecutionStateStrategy.class);
        this.switching_field = 28;
        this.data = mergeState;
    }

    /**
     * Review model for CalreRioView.updateReview, case 17, run once.
     */
    public DataUpdateCommand(ReviewModel reviewModel) {
        super("updateReview", OneExecutionStateStrategy.class);
        this.switching_field = 17;
        this.data = reviewModel;
    }

    /**
     * Subscription state for SubscribeToPriceView.update, case 23, kept for replay.
     */
    public DataUpdateCommand(SubscribeViewState subscribeViewState) {
        super("update", AddToEndSingleStrategy.class);
        this.switching_field = 23;
        this.data = subscribeViewState;
    }

    public DataUpdateCommand(ReviewViewModel reviewViewModel) {
        super("update", AddToEndSingleStrategy.class);
        this.switching_field = 12;
        this.data = reviewViewModel;
    }

    /**
     * Cancellation state for CancellationBookingView.setCancelState, case 6, run once.
     */
    public DataUpdateCommand(CancelStateModel cancelStateModel) {
        super("setCancelState", OneExecutionStateStrategy.class);
        this.switching_field = 6;
        this.data = cancelStateModel;
    }

    /**
     * AddChangeState for VerificationCodeView.updateData, case 24.
     */
    public DataUpdateCommand(AddChangeState addChangeState) {
        super("updateData", OneExecutionStateStrategy.class);
        this.switching_field = 24;
        this.data = addChangeState;
    }

    /**
     * Payment model for PaymentView.onAttachPayment, case 10. The TransactionInfo constructor also
     * reaches PaymentView, through case 11.
     */
    public DataUpdateCommand(PaymentViewModel paymentViewModel) {
        super("onAttachPayment", OneExecutionStateStrategy.class);
        this.switching_field = 10;
        this.data = paymentViewModel;
    }

    public DataUpdateCommand(ProfileViewModel profileViewModel) {
        super("update", AddToEndSingleStrategy.class);
        this.switching_field = 0;
        this.data = profileViewModel;
    }

    public DataUpdateCommand(AddReviewModel addReviewModel) {
        super("updateAddReviewForm", OneExecutionStateStrategy.class);
        this.switching_field = 15;
        this.data = addReviewModel;
    }

    /**
     * Transaction info for PaymentView.showThreeDsDialog, case 11. It is one-shot, so a
     * re-attached view does not open the dialog again.
     */
    public DataUpdateCommand(TransactionInfo transactionInfo) {
        super("showThreeDsDialog", OneExecutionStateStrategy.class);
        this.switching_field = 11;
        this.data = transactionInfo;
    }

    /**
     * Tour list model for ToursListView.onShowTours, case 13. It is kept in the view state, so a
     * re-attached list receives the data again.
     */
    public DataUpdateCommand(ToursListViewModel toursListViewModel) {
        super("onShowTours", AddToEndSingleStrategy.class);
        this.switching_field = 13;
        this.data = toursListViewModel;
    }

    /**
     * Sign-in state for RegistrationView.updateData, case 27.
     */
    public DataUpdateCommand(SignInState authState) {
        super("updateData", OneExecutionStateStrategy.class);
        this.switching_field = 27;
        this.data = authState;
    }

    /**
     * Tour card for ToursListView.openBookingScreen, case 14. It runs once, so the navigation is
     * not repeated when the view re-attaches.
     */
    public DataUpdateCommand(TourListCard tourListCard) {
        super("openBookingScreen", OneExecutionStateStrategy.class);
        this.switching_field = 14;
        this.data = tourListCard;
    }

    /**
     * Profile summary for RegistrationView.onGetSummary, case 26, run once.
     */
    public DataUpdateCommand(ProfileSummaryResponse profileSummaryResponse) {
        super("onGetSummary", OneExecutionStateStrategy.class);
        this.switching_field = 26;
        this.data = profileSummaryResponse;
    }

    /**
     * Hotel search model for HotelSearchView.onListLoad, case 8, kept for replay.
     */
    public DataUpdateCommand(HotelSearchViewModel hotelSearchViewModel) {
        super("onListLoad", AddToEndSingleStrategy.class);
        this.switching_field = 8;
        this.data = hotelSearchViewModel;
    }

    /**
     * Main screen model for MainView.accept, case 2, kept for replay.
     */
    public DataUpdateCommand(MainViewModel mainViewModel) {
        super("accept", AddToEndSingleStrategy.class);
        this.switching_field = 2;
        this.data = mainViewModel;
    }

    /**
     * Intent for RegistrationView.launchSmsConsentIntent, case 25. It is one-shot, so the intent
     * is not launched again when the view re-attaches.
     */
    public DataUpdateCommand(Intent intent) {
        super("launchSmsConsentIntent", OneExecutionStateStrategy.class);
        this.switching_field = 25;
        this.data = intent;
    }

    /**
     * Agreement block model for CheckoutView.setAgreementBlock, case 1, kept for replay.
     */
    public DataUpdateCommand(AgreementDataViewModel agreementDataViewModel) {
        super("setAgreementBlock", AddToEndSingleStrategy.class);
        this.switching_field = 1;
        this.data = agreementDataViewModel;
    }

    /**
     * Banner info for MainView.showBannerInfoModal, case 4. It runs once, so the modal is not
     * reopened on re-attach.
     */
    public DataUpdateCommand(BannerInfoElementData bannerInfoElementData) {
        super("showBannerInfoModal", OneExecutionStateStrategy.class);
        this.switching_field = 4;
        this.data = bannerInfoElementData;
    }

    /**
     * Miles balance for MainView.setStateMilesBalance, case 3, kept for replay.
     */
    public DataUpdateCommand(BalanceModel balanceModel) {
        super("setStateMilesBalance", AddToEndSingleStrategy.class);
        this.switching_field = 3;
        this.data = balanceModel;
    }

    /**
     * Favourites balance for MainView.updateFavoriteCounter, case 5, kept for replay.
     */
    public DataUpdateCommand(FavoritesBalance favoritesBalance) {
        super("updateFavoriteCounter", AddToEndSingleStrategy.class);
        this.switching_field = 5;
        this.data = favoritesBalance;
    }

    /**
     * Worked example: new DataUpdateCommand(balanceModel) wrote 3, so case 3 casts the view to
     * MainView and passes the model to setStateMilesBalance. Every case casts the view before
     * calling it, so a view that does not implement that case's interface throws
     * ClassCastException and no method runs.
     */
    @Override // moxy.viewstate.ViewCommand
    public final void apply(MvpView mvpView) {
        switch (this.switching_field) {
            case 0:
                ProfileView profileView = (ProfileView) mvpView;
                profileView.update((ProfileViewModel) this.data);
                return;
            case 1:
                CheckoutView checkoutView = (CheckoutView) mvpView;
                checkoutView.setAgreementBlock((AgreementDataViewModel) this.data);
                return;
            case 2:
                MainView mainView = (MainView) mvpView;
                mainView.accept((MainViewModel) this.data);
                return;
            // MainView receives four payload kinds, cases 2 to 5, each through a different method.
            case 3:
                MainView mainView2 = (MainView) mvpView;
                mainView2.setStateMilesBalance((BalanceModel) this.data);
                return;
            case 4:
                MainView mainView3 = (MainView) mvpView;
                mainView3.showBannerInfoModal((BannerInfoElementData) this.data);
                return;
            case 5:
                MainView mainView4 = (MainView) mvpView;
                mainView4.updateFavoriteCounter((FavoritesBalance) this.data);
                return;
            case 6:
                CancellationBookingView cancellationBookingView = (CancellationBookingView) mvpView;
                cancellationBookingView.setCancelState((CancelStateModel) this.data);
                return;
            case 7:
                HotelGalleryView hotelGalleryView = (HotelGalleryView) mvpView;
                hotelGalleryView.onGalleryLoad((HotelGalleryViewModel) this.data);
                return;
            case 8:
                HotelSearchView hotelSearchView = (HotelSearchView) mvpView;
                hotelSearchView.onListLoad((HotelSearchViewModel) this.data);
                return;
            case 9:
                SettingsView settingsView = (SettingsView) mvpView;
                settingsView.onSettingsLoadError((Bundle) this.data);
                return;
            case 10:
                PaymentView paymentView = (PaymentView) mvpView;
                paymentView.onAttachPayment((PaymentViewModel) this.data);
                return;
            case 11:
                PaymentView paymentView2 = (PaymentView) mvpView;
                paymentView2.showThreeDsDialog((TransactionInfo) this.data);
                return;
            case 12:
                ReviewsView reviewsView = (ReviewsView) mvpView;
                reviewsView.update((ReviewViewModel) this.data);
                return;
            case 13:
                ToursListView toursListView = (ToursListView) mvpView;
                toursListView.onShowTours((ToursListViewModel) this.data);
                return;
            case 14:
                ToursListView toursListView2 = (ToursListView) mvpView;
                toursListView2.openBookingScreen((TourListCard) this.data);
                return;
            case 15:
                ReviewFormView reviewFormView = (ReviewFormView) mvpView;
                reviewFormView.updateAddReviewForm((AddReviewModel) this.data);
                return;
            case 16:
                ReviewGalleryView reviewGalleryView = (ReviewGalleryView) mvpView;
                reviewGalleryView.update((ReviewGalleryViewModel) this.data);
                return;
            case 17:
                CalreRioView calreRioView = (CalreRioView) mvpView;
                calreRioView.updateReview((ReviewModel) this.data);
                return;
            case 18:
                ActivatePromoCodeView activatePromoCodeView = (ActivatePromoCodeView) mvpView;
                activatePromoCodeView.accept((PromoCodeViewModel) this.data);
                return;
            case 19:
                DatesView datesView = (DatesView) mvpView;
                datesView.onUpdateDates((DatesModel) this.data);
                return;
            case 20:
                ResortsView resortsView = (ResortsView) mvpView;
                resortsView.onLoadResorts((ResortResponce) this.data);
                return;
            case 21:
                SearchParamsView searchParamsView = (SearchParamsView) mvpView;
                searchParamsView.accept((SearchViewModel) this.data);
                return;
            case 22:
                SearchTypeView searchTypeView = (SearchTypeView) mvpView;
                searchTypeView.setTypeSearch((TypeSearch) this.data);
                return;
            case 23:
                SubscribeToPriceView subscribeToPriceView = (SubscribeToPriceView) mvpView;
                subscribeToPriceView.update((SubscribeViewState) this.data);
                return;
            case 24:
                VerificationCodeView verificationCodeView = (VerificationCodeView) mvpView;
                verificationCodeView.updateData((AddChangeState) this.data);
                return;
            // RegistrationView receives three payloads, cases 25 to 27: an Intent, a profile
            // summary and a sign-in state.
            case 25:
                RegistrationView registrationView2 = (RegistrationView) mvpView;
                registrationView2.launchSmsConsentIntent((Intent) this.data);
                return;
            case 26:
                RegistrationView registrationView = (RegistrationView) mvpView;
                registrationView.onGetSummary((ProfileSummaryResponse) this.data);
                return;
            case 27:
                RegistrationView registrationView3 = (RegistrationView) mvpView;
                registrationView3.updateData((SignInState) this.data);
                return;
            case 28:
                ConfirmCodeView confirmCodeView = (ConfirmCodeView) mvpView;
                confirmCodeView.updateData((MergeState) this.data);
                return;
            // Only 29, from the HelpViewModel constructor, reaches this branch, because every
            // other constructor writes a number that has an explicit case.
            default:
                HelpView helpView = (HelpView) mvpView;
                helpView.update((HelpViewModel) this.data);
                return;
        }
    }
}
