/*
 * Delivers a favourites count to a view method through a single Moxy command class, with thirty
 * cases. The constructor takes the count and a selector i, derives the tag string and the strategy
 * from i, and stores both values. apply switches on the stored selector, casts the view to that
 * case's interface and passes the count on unchanged. For every selector the tag names the method
 * apply will call, so the derivation in the constructor and the case list must stay aligned.
 */
package app.mvp.commands;

import app.ui.commands.TouristScreenView;
import app.ui.commands.TouristsView;

import app.ui.mvp.CheckoutView;

import app.favorites.details.BookingView;

import app.main.viewcommands.MainView;

import app.mvp.commands2.TourOrderView;

import cancellation.CancellationBookingView;

import favorites.FavoritesGroupView;

import com.ub.onlinetours.ui.booking.dialogs.promocode.PromoCodeView;
import com.ub.onlinetours.ui.hotelgallery.HotelGalleryView;
import com.ub.onlinetours.ui.hotelmap.HotelMapView;
import com.ub.onlinetours.ui.hoteloverview.HotelOverviewView;
import com.ub.onlinetours.ui.hotelsearch.HotelSearchView;
import com.ub.onlinetours.ui.main.SettingsView;
import com.ub.onlinetours.ui.main.talnotro.TalnoTroView;
import com.ub.onlinetours.ui.main.profile.dialogs.settings.SettingsDialogView;
import com.ub.onlinetours.ui.payment.PaymentView;
import com.ub.onlinetours.ui.reviews.ReviewsView;
import com.ub.onlinetours.ui.subscribe.toprice.dialog.SubscribeToPriceDialogView;
import com.ub.onlinetours.ui.toursgroup.ToursGroupView;
import com.ub.onlinetours.ui.toursgroup.dialogs.ToursGroupDialogView;
import com.ub.onlinetours.ui.tourslist.ToursListView;

import app.mvp.archive.ArchiveView;
import app.mvp.favorites.FavoritesListView;
import app.mvp.commands3.ReviewFormView;
import app.mvp.commands3.ReviewGalleryView;

import moxy.MvpView;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public final class FavoritesCounterCommand extends ViewCommand {
    /**
     * Handed to the view method as is. No case reads or adjusts it in any other way.
     */
    public final int count;
    /**
     * Selector taken from the constructor's second argument. Values 0 to 28 have explicit cases,
     * and every other value, 29 included, goes to ReviewGalleryView in the default branch.
     */
    public final int switching_field;

    @Override // moxy.viewstate.ViewCommand
    public final void apply(MvpView mvpView) {
        switch (this.switching_field) {
            case 0:
                ((ProfileView) mvpView).updateFavoritesCounter(this.count);
                return;
            case 1:
                ((TouristsView) mvpView).updateFavoritesCounter(this.count);
                return;
            case 2:
                ((TouristScreenView) mvpView).updateFavoritesCounter(this.count);
                return;
            case 3:
                ((CheckoutView) mvpView).updateFavoritesCounter(this.count);
                return;
            case 4:
                ((MainView) mvpView).updateFavoritesCounter(this.count);
                return;
            // Cases 5 and 7 call the singular updateFavoriteCounter. These are the only selectors
            // the constructor gives AddToEndSingleStrategy, so their count stays in the view
            // state; every other selector is one-shot.
            case 5:
                ((BookingView) mvpView).updateFavoriteCounter(this.count);
                return;
            case 6:
                ((BookingView) mvpView).updateFavoritesCounter(this.count);
                return;
            case 7:
                ((FavoritesGroupView) mvpView).updateFavoriteCounter(this.count);
                return;
            case 8:
                ((FavoritesGroupView) mvpView).updateFavoritesCounter(this.count);
                return;
            case 9:
                ((CancellationBookingView) mvpView).updateFavoritesCounter(this.count);
                return;
            case 10:
                ((TourOrderView) mvpView).updateFavoritesCounter(this.count);
                return;
            case 11:
                ((PromoCodeView) mvpView).updateFavoritesCounter(this.count);
                return;
            case 12:
                ((HotelGalleryView) mvpView).updateFavoritesCounter(this.count);
                return;
            case 13:
                ((HotelMapView) mvpView).updateFavoritesCounter(this.count);
                return;
            case 14:
                ((HotelOverviewView) mvpView).updateFavoritesCounter(this.count);
                return;
            case 15:
                ((HotelSearchView) mvpView).updateFavoritesCounter(this.count);
                return;
            // HotelSearchView has two entries. Case 15 updates its counter, and case 16 passes the
            // count to updateItem, which is why the constructor gives 16 its own tag.
            case 16:
                ((HotelSearchView) mvpView).updateItem(this.count);
                return;
            case 17:
                ((SettingsView) mvpView).updateFavoritesCounter(this.count);
                return;
            case 18:
                ((TalnoTroView) mvpView).updateFavoritesCounter(this.count);
                return;
            case 19:
                ((SettingsDialogView) mvpView).updateFavoritesCounter(this.count);
                return;
            case 20:
                ((PaymentView) mvpView).updateFavoritesCounter(this.count);
                return;
            case 21:
                ((ReviewsView) mvpView).updateFavoritesCounter(this.count);
                return;
            case 22:
                ((SubscribeToPriceDialogView) mvpView).updateFavoritesCounter(this.count);
                return;
            case 23:
                ((ToursGroupView) mvpView).updateFavoritesCounter(this.count);
                return;
            case 24:
                ((ToursGroupDialogView) mvpView).updateFavoritesCounter(this.count);
                return;
            case 25:
                ((ToursListView) mvpView).updateFavoritesCounter(this.count);
                return;
            case 26:
                ((ArchiveView) mvpView).updateFavoritesCounter(this.count);
                return;
            case 27:
                ((FavoritesListView) mvpView).updateFavoritesCounter(this.count);
                return;
            case 28:
                ((ReviewFormView) mvpView).updateFavoritesCounter(this.count);
                return;
            // The constructor accepts any int, so negative values and values above 28 also land
            // here. The view must then be a ReviewGalleryView, or the cast throws.
            default:
                ((ReviewGalleryView) mvpView).updateFavoritesCounter(this.count);
                return;
        }
    }

    /**
     * The tag and strategy come from i alone. For example, i = 16 gives "updateItem" with
     * OneExecutionStateStrategy, i = 5 or 7 gives "updateFavoriteCounter" with
     * AddToEndSingleStrategy, and i = 4 gives "updateFavoritesCounter" with
     * OneExecutionStateStrategy. The count comes first in the argument list and the selector
     * second.
     */
    public FavoritesCounterCommand(int count, int i) {
        super(i != 16 ? (i == 5 || i == 7) ? "updateFavoriteCounter" : "updateFavoritesCounter" : "updateItem", (i == 5 || i == 7) ? AddToEndSingleStrategy.class : OneExecutionStateStrategy.class);
        this.switching_field = i;
        this.count = count;
    }
}
