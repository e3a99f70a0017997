/*
 * Contract for the main tours view: what its presenter may ask of it, from showing banners,
 * collections and balances to opening the hotel, hotel search and TalnoTro screens.
 * ITourDataView$$State mirrors each method and queues it as a Moxy command. It also handles the
 * members inherited from BaseView and MainView.
 */
package com.ub.onlinetours.ui.main.tours.interfaces;

import com.ub.onlinetours.di.services.api.models.response.TalnoTroModel;
import com.ub.onlinetours.ui.base.BaseView;
import com.ub.onlinetours.ui.main.tours.models.BannerData;
import com.ub.onlinetours.ui.main.tours.models.BannerInfoElementData;
import com.ub.onlinetours.ui.main.tours.models.MainViewModel;

import com.ub.onlinetours.ui.main.talnotro.bonusmilesdetails.BalanceModel;
import com.ub.onlinetours.ui.main.talnotro.bonusmilesdetails.FavoritesBalance;
import com.ub.onlinetours.ui.main.tours.models.CollectionBlock;

import java.util.List;

import app.main.viewcommands.MainView;

public interface ITourDataView extends BaseView, MainView {
    void accept(MainViewModel model);

    /**
     * The hotel id comes first here; ITourDataView$$State$GoToHotelOverviewScreenCommand takes it
     * third in its constructor but passes it first to this method.
     */
    void goToHotelOverviewScreen(int hotelId, String name, String hotelEntryPointType, String collectionIds);

    void showWelcome(boolean isShow);

    void initialize(boolean isShow);

    void setClickChip(boolean isShow);

    void routeTalnoTroBottomSheet();

    void routeTalnoTroScreen(TalnoTroModel model);

    /**
     * The balance and the favourites count reach the view unchanged.
     */
    void setStateMilesBalance(BalanceModel balance);

    void updateFavoriteCounter(FavoritesBalance count);

    void goToHotelSearchScreen(String activityEntrypoints, String url, String entrypointData);

    void showBannerInfoModal(BannerInfoElementData data);

    void onUploadBanners(List<BannerData> data);

    void onUploadCollection(List<? extends CollectionBlock> data);
}
