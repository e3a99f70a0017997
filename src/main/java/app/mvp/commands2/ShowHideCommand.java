/*
 * One Moxy command class stands for many view calls that take no arguments, and an integer action
 * code chooses which. The caller supplies the tag and the state strategy class, so the same class
 * can serve both one-shot and retained commands. apply casts the view to the interface that owns
 * the chosen method, so each code must be paired with a view of that type.
 */
package app.mvp.commands2;

import com.ub.onlinetours.ui.booking.dialogs.promocode.PromoCodeView;
import com.ub.onlinetours.ui.hotelgallery.HotelGalleryView;
import com.ub.onlinetours.ui.hotelmap.HotelMapView;
import com.ub.onlinetours.ui.hoteloverview.HotelOverviewView;
import com.ub.onlinetours.ui.hotelsearch.HotelSearchView;
import com.ub.onlinetours.ui.main.SettingsView;

import com.ub.onlinetours.ui.orderdetail.presenter.travelles.OrderDetailsTravellersView;

import moxy.MvpView;
import moxy.viewstate.ViewCommand;

public final class ShowHideCommand extends ViewCommand
{
	/**
	 * Codes 0 to 3 target TourOrderView, 4 and 5 OrderDetailsTravellersView, 6 and 7
	 * PromoCodeView, 8 to 10 HotelGalleryView, 11 to 14 HotelMapView, 15 to 20 HotelOverviewView
	 * and 21 to 27 HotelSearchView; 28 and every other value target SettingsView.
	 */
	public final int action;

	/**
	 * super takes the tag first and the strategy class second, the reverse of this constructor's
	 * parameter order.
	 */
	public ShowHideCommand(int action, Class type, String tag) {
		super(tag, type);
		this.action = action;
	}

	@Override
	public void apply(MvpView mvpView) {

		// For example, action 13 casts to HotelMapView and opens its profile screen; a view of
		// another type throws ClassCastException.
		switch (action) {

			case 0: ((TourOrderView) mvpView).onShowProgressDialog(); break;
			case 1: ((TourOrderView) mvpView).showErrorDialog(); break;
			case 2: ((TourOrderView) mvpView).showShimmer(); break;
			case 3: ((TourOrderView) mvpView).showViewAcceptChanges(); break;

			case 4: ((OrderDetailsTravellersView) mvpView).dismissDialog(); break;
			case 5: ((OrderDetailsTravellersView) mvpView).showCommonError(); break;

			case 6: ((PromoCodeView) mvpView).onHideProgressDialog(); break;
			case 7: ((PromoCodeView) mvpView).onShowProgressDialog(); break;

			case 8: ((HotelGalleryView) mvpView).onHideProgressDialog(); break;
			case 9: ((HotelGalleryView) mvpView).onShowBottomPanelProgress(); break;
			case 10: ((HotelGalleryView) mvpView).onShowProgressDialog(); break;

			case 11: ((HotelMapView) mvpView).onHideProgressDialog(); break;
			case 12: ((HotelMapView) mvpView).onShowProgressDialog(); break;
			case 13: ((HotelMapView) mvpView).openProfileScreen(); break;
			case 14: ((HotelMapView) mvpView).showNetworkErrorDialog(); break;

			case 15: ((HotelOverviewView) mvpView).onHideProgressDialog(); break;
			case 16: ((HotelOverviewView) mvpView).onShowBottomPanelProgress(); break;
			case 17: ((HotelOverviewView) mvpView).onShowProgressDialog(); break;
			case 18: ((HotelOverviewView) mvpView).openProfileScreen(); break;
			case 19: ((HotelOverviewView) mvpView).showNetworkErrorDialog(); break;
			case 20: ((HotelOverviewView) mvpView).updateFavoriteIcon(); break;

			case 21: ((HotelSearchView) mvpView).onHideProgressDialog(); break;
			case 22: ((HotelSearchView) mvpView).onShowProgressDialog(); break;
			case 23: ((HotelSearchView) mvpView).openProfileScreen(); break;
			case 24: ((HotelSearchView) mvpView).resetListState(); break;
			case 25: ((HotelSearchView) mvpView).resetNextPageLoading(); break;
			case 26: ((HotelSearchView) mvpView).showNetworkErrorDialog(); break;
			case 27: ((HotelSearchView) mvpView).startProgress(); break;

			case 28: ((SettingsView) mvpView).onHideProgressDialog(); break;
			// Every value not listed above, including negative values and anything over 28, shows
			// the SettingsView progress dialog.
			default: ((SettingsView) mvpView).onShowProgressDialog(); break;
		}
	}
}
