/*
 * Moxy view state for the main tours screen, standing between its presenter and the attached home
 * views. Almost every call passes through run, which wraps a lambda in a ViewCallCommand, records
 * it and applies it to each attached view. All of these are one-execution except showMainHistory,
 * which uses AddToEndSingleStrategy and stays queued after running. onShowProgressDialog and
 * updateFavoritesCounter instead loop over the views directly and record nothing. Because the
 * queue replays only what it still holds, a one-execution call reaches a later view only if no
 * view was attached when it was made.
 */
package com.ub.onlinetours.ui.main.tours.interfaces;

import moxy.viewstate.strategy.StateStrategy;
import com.ub.onlinetours.ui.hotelsearch.ViewCallCommand;
import com.ub.onlinetours.di.services.api.models.response.TalnoTroModel;
import com.ub.onlinetours.ui.main.tours.models.BannerInfoElementData;
import com.ub.onlinetours.ui.main.tours.models.MainViewModel;

import com.ub.onlinetours.ui.main.talnotro.bonusmilesdetails.BalanceModel;
import com.ub.onlinetours.ui.main.talnotro.bonusmilesdetails.FavoritesBalance;
import com.ub.onlinetours.ui.main.tours.models.CollectionBlock;

import java.util.List;

import search.history.ListItem;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.strategy.OneExecutionStateStrategy;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public final class ITourDataView$$State extends MvpViewState<ITourDataView> implements ITourDataView {

    /**
     * Each lambda captures its arguments, so a queued command replays later with the values it was
     * called with.
     */
    private void run(String tag, Class<? extends StateStrategy> strategy, ViewCallCommand.Call<ITourDataView> call) {
        ViewCallCommand<ITourDataView> command = new ViewCallCommand<>(tag, strategy, call);
        this.viewCommands.beforeApply(command);
        // With no view attached, the queued command waits for the next attach.
        if (this.hasNotView()) {
            return;
        }
        // The screen graph hands one presenter to every home fragment, and a command that opens another screen
        // detaches a view while it runs (executePendingTransactions): the loop walks a copy of the views.
        for (ITourDataView view : new java.util.ArrayList<>(this.views)) {
            command.apply(view);
        }
        // Runs after every copied view took the command; for one-execution commands this drops it
        // from the queue, so the next attach does not navigate or show it again.
        this.viewCommands.afterApply(command);
    }

    @Override
    public void accept(MainViewModel model) {
        run("accept", OneExecutionStateStrategy.class, view -> view.accept(model));
    }

    @Override
    public void goToHotelOverviewScreen(int id, String name, String hotelEntryPointType, String collectionIds) {
        run("goToHotelOverviewScreen", OneExecutionStateStrategy.class, view -> view.goToHotelOverviewScreen(id, name, hotelEntryPointType, collectionIds));
    }

    @Override
    public void goToHotelSearchScreen(String activityEntrypoints, String url, String entrypointData) {
        run("goToHotelSearchScreen", OneExecutionStateStrategy.class, view -> view.goToHotelSearchScreen(activityEntrypoints, url, entrypointData));
    }

    @Override
    public void initialize(boolean isShow) {
        run("initialize", OneExecutionStateStrategy.class, view -> view.initialize(isShow));
    }

    @Override
    public void onHideProgressDialog() {
        run("onHideProgressDialog", OneExecutionStateStrategy.class, view -> view.onHideProgressDialog());
    }

    @Override
    public void onUploadBanners(List list) {
        // The raw List matches onUploadBanners(List<BannerData>) by erasure, so element types are
        // not checked here.
        run("onUploadBanners", OneExecutionStateStrategy.class, view -> view.onUploadBanners(list));
    }

    @Override
    public void onUploadCollection(List<? extends CollectionBlock> arrayList) {
        run("onUploadCollection", OneExecutionStateStrategy.class, view -> view.onUploadCollection(arrayList));
    }

    @Override
    public void routeTalnoTroBottomSheet() {
        run("routeTalnoTroBottomSheet", OneExecutionStateStrategy.class, view -> view.routeTalnoTroBottomSheet());
    }

    @Override
    public void routeTalnoTroScreen(TalnoTroModel model) {
        run("routeTalnoTroScreen", OneExecutionStateStrategy.class, view -> view.routeTalnoTroScreen(model));
    }

    @Override
    public void setClickChip(boolean isShow) {
        run("setClickChip", OneExecutionStateStrategy.class, view -> view.setClickChip(isShow));
    }

    @Override
    public void setStateMilesBalance(BalanceModel validate) {
        run("setStateMilesBalance", OneExecutionStateStrategy.class, view -> view.setStateMilesBalance(validate));
    }

    @Override
    public void showBannerInfoModal(BannerInfoElementData bannerInfoElementData) {
        run("showBannerInfoModal", OneExecutionStateStrategy.class, view -> view.showBannerInfoModal(bannerInfoElementData));
    }

    @Override
    public void showWelcome(boolean isShow) {
        run("showWelcome", OneExecutionStateStrategy.class, view -> view.showWelcome(isShow));
    }

    @Override
    public void updateFavoriteCounter(FavoritesBalance companion) {
        run("updateFavoriteCounter", OneExecutionStateStrategy.class, view -> view.updateFavoriteCounter(companion));
    }

    /**
     * Not recorded in viewCommands: with no view attached the call is lost, and a view that
     * attaches later never sees the progress dialog from it.
     */
    @Override
    public final void onShowProgressDialog() {
        for (ITourDataView view : views) {
            view.onShowProgressDialog();
        }
    }

    @Override
    public final void showMainHistory(List<? extends ListItem> listItem) {
        // AddToEndSingleStrategy keeps the history in the queue after it runs, so a view attaching
        // later is shown the latest list.
        run("showMainHistory", AddToEndSingleStrategy.class, view -> view.showMainHistory(listItem));
    }

    @Override
    public final void updateFavoritesCounter(int counter) {
        // Like onShowProgressDialog, this walks the live views list rather than a copy and queues
        // nothing, so the counter reaches only the views attached right now.
        for (ITourDataView view : views) {
            view.updateFavoritesCounter(counter);
        }
    }
}
