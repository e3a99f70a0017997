package com.ub.onlinetours.ui.main.tours.interfaces;

import com.ub.onlinetours.di.services.api.models.response.TalnoTroModel;
import com.ub.onlinetours.ui.base.BaseView;
import com.ub.onlinetours.ui.main.tours.models.BannerInfoElementData;
import com.ub.onlinetours.ui.main.tours.models.MainViewModel;

import java.util.ArrayList;
import java.util.List;

import okio.Options$Companion;

import org.jsoup.helper.Validate;

/**
 * Main tours screen view. One state object relays every call below to the attached views.
 */
public interface ITourDataView extends BaseView {
    void accept(MainViewModel model);

    /**
     * The command and state pass these four values by position, so their order must stay the same
     * everywhere.
     */
    void goToHotelOverviewScreen(String entity, String id, int sessionId, String packageId);

    void showWelcome(boolean isShow);

    void initialize(boolean isShow);

    void setClickChip(boolean isShow);

    void routeTalnoTroBottomSheet();

    void routeTalnoTroScreen(TalnoTroModel model);

    /**
     * Validate and Options$Companion are used here as parameter types and are passed through
     * unchanged.
     */
    void setStateMilesBalance(Validate validate);

    void updateFavoriteCounter(Options$Companion count);

    void goToHotelSearchScreen(String activityEntrypoints, String url, String entrypointData);

    void showBannerInfoModal(BannerInfoElementData data);

    void onUploadBanners(List data);

    void onUploadCollection(ArrayList data);
}
