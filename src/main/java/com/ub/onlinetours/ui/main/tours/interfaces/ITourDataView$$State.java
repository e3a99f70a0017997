package com.ub.onlinetours.ui.main.tours.interfaces;

import com.ub.onlinetours.di.services.api.models.response.TalnoTroModel;
import com.ub.onlinetours.ui.main.MainView$$State$OnSettingsLoadErrorCommand;
import com.ub.onlinetours.ui.main.talnotro.TalnoTroView$$State$RefreshDataCommand;
import com.ub.onlinetours.ui.main.tours.models.BannerInfoElementData;
import com.ub.onlinetours.ui.main.tours.models.MainViewModel;
import com.ub.onlinetours.ui.orders.presenter.OrdersView$$State$HideShimmerCommand;
import com.ub.onlinetours.ui.payment.PaymentView$$State$OnShowProgressBarCommand;
import com.ub.onlinetours.ui.reviews.interfaces.IAddReview$$State$UpdateCommand;
import com.ub.onlinetours.ui.toursgroup.ToursGroupView$$State$OpenBookingScreenCommand;

import com.ub.onlinetours.ui.main.talnotro.bonusmilesdetails.BalanceModel;
import com.ub.onlinetours.ui.main.talnotro.bonusmilesdetails.FavoritesBalance;
import com.ub.onlinetours.ui.main.tours.models.CollectionBlock;

import java.util.Iterator;
import java.util.List;

import search.history.ListItem;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.strategy.OneExecutionStateStrategy;


public final class ITourDataView$$State extends MvpViewState<ITourDataView> implements ITourDataView {
    @Override
    public final void accept(MainViewModel model) {
        // Each method here queues its command before checking for views and calls afterApply only
        // once all attached views are served. A call made while no view is attached stays queued
        // and is delivered when a view attaches.
        MainView$$State$OnSettingsLoadErrorCommand acceptCommand = new MainView$$State$OnSettingsLoadErrorCommand(model);
        viewCommands.beforeApply(acceptCommand);

        if (hasNotView()) return;

        for (Iterator<ITourDataView> it = views.iterator(); it.hasNext();) {
            ITourDataView mvpView = it.next();
            mvpView.accept(model);
        }

        viewCommands.afterApply(acceptCommand);
    }

    @Override
    public final void goToHotelOverviewScreen(int id, String name, String hotelEntryPointType, String collectionIds) {
        // The arguments are kept in the same order as the interface parameters. Only this method
        // uses a dedicated command class.
        ITourDataView$$State$GoToHotelOverviewScreenCommand goToHotelOverviewScreenCommand = new ITourDataView$$State$GoToHotelOverviewScreenCommand(
                name, hotelEntryPointType, id, collectionIds);
        viewCommands.beforeApply(goToHotelOverviewScreenCommand);

        if (hasNotView()) return;

        for (Iterator<ITourDataView> it = views.iterator(); it.hasNext();) {
            ITourDataView mvpView = it.next();
            mvpView.goToHotelOverviewScreen(id, name, hotelEntryPointType, collectionIds);
        }

        viewCommands.afterApply(goToHotelOverviewScreenCommand);
    }

    @Override
    public final void goToHotelSearchScreen(String activityEntrypoints, String url, String entrypointData) {
        // All three strings go to the shared booking-screen command in their given order.
        ToursGroupView$$State$OpenBookingScreenCommand goToHotelSearchScreenCommand = new ToursGroupView$$State$OpenBookingScreenCommand(
                activityEntrypoints, url, entrypointData);
        viewCommands.beforeApply(goToHotelSearchScreenCommand);

        if (hasNotView()) return;

        for (Iterator<ITourDataView> it = views.iterator(); it.hasNext();) {
            ITourDataView mvpView = it.next();
            mvpView.goToHotelSearchScreen(activityEntrypoints, url, entrypointData);
        }

        viewCommands.afterApply(goToHotelSearchScreenCommand);
    }

    @Override
    public final void initialize(boolean isShow) {
        // Kinds 3, 4 and 5 of this shared boolean command separate initialize, setClickChip and
        // showWelcome. Each method must keep its own kind.
        PaymentView$$State$OnShowProgressBarCommand initializeCommand = new PaymentView$$State$OnShowProgressBarCommand(isShow, 3);
        viewCommands.beforeApply(initializeCommand);

        if (hasNotView()) return;

        for (Iterator<ITourDataView> it = views.iterator(); it.hasNext();) {
            ITourDataView mvpView = it.next();
            mvpView.initialize(isShow);
        }

        viewCommands.afterApply(initializeCommand);
    }

    /**
     * This is not declared in ITourDataView, so it comes through the BaseView hierarchy. Kind 12
     * selects it in the shared one-shot command.
     */
    @Override
    public final void onHideProgressDialog() {
        OrdersView$$State$HideShimmerCommand onHideProgressDialogCommand = new OrdersView$$State$HideShimmerCommand(12,
                OneExecutionStateStrategy.class, "onHideProgressDialog");
        viewCommands.beforeApply(onHideProgressDialogCommand);

        if (hasNotView()) return;

        for (Iterator<ITourDataView> it = views.iterator(); it.hasNext();) {
            ITourDataView mvpView = it.next();
            mvpView.onHideProgressDialog();
        }

        viewCommands.afterApply(onHideProgressDialogCommand);
    }

    @Override
    public final void onUploadBanners(List list) {
        // Kinds 4 and 5 separate onUploadBanners and onUploadCollection inside the shared update
        // command.
        IAddReview$$State$UpdateCommand onUploadBannersCommand = new IAddReview$$State$UpdateCommand(list, 4);
        viewCommands.beforeApply(onUploadBannersCommand);

        if (hasNotView()) return;

        for (Iterator<ITourDataView> it = views.iterator(); it.hasNext();) {
            ITourDataView mvpView = it.next();
            mvpView.onUploadBanners(list);
        }

        viewCommands.afterApply(onUploadBannersCommand);
    }

    @Override
    public final void onUploadCollection(List<? extends CollectionBlock> arrayList) {
        // This overload takes the kind before the list, unlike the one above.
        IAddReview$$State$UpdateCommand onUploadCollectionCommand = new IAddReview$$State$UpdateCommand(5, arrayList);
        viewCommands.beforeApply(onUploadCollectionCommand);

        if (hasNotView()) return;

        for (Iterator<ITourDataView> it = views.iterator(); it.hasNext();) {
            ITourDataView mvpView = it.next();
            mvpView.onUploadCollection(arrayList);
        }

        viewCommands.afterApply(onUploadCollectionCommand);
    }

    @Override
    public final void routeTalnoTroBottomSheet() {
        // Kind 13 selects routeTalnoTroBottomSheet. It is one-execution, so the sheet opens once
        // and is not reopened on reattach.
        OrdersView$$State$HideShimmerCommand routeTalnoTroBottomSheetCommand = new OrdersView$$State$HideShimmerCommand(13,
                OneExecutionStateStrategy.class, "routeTalnoTroBottomSheet");
        viewCommands.beforeApply(routeTalnoTroBottomSheetCommand);

        if (hasNotView()) return;

        for (Iterator<ITourDataView> it = views.iterator(); it.hasNext();) {
            ITourDataView mvpView = it.next();
            mvpView.routeTalnoTroBottomSheet();
        }

        viewCommands.afterApply(routeTalnoTroBottomSheetCommand);
    }

    @Override
    public final void routeTalnoTroScreen(TalnoTroModel model) {
        // Kind 1 makes the shared command a one-shot routeTalnoTroScreen. Its apply casts to
        // ITourDataView for any kind other than 0.
        TalnoTroView$$State$RefreshDataCommand routeTalnoTroScreenCommand = new TalnoTroView$$State$RefreshDataCommand(
                model, 1);
        viewCommands.beforeApply(routeTalnoTroScreenCommand);

        if (hasNotView()) return;

        for (Iterator<ITourDataView> it = views.iterator(); it.hasNext();) {
            ITourDataView mvpView = it.next();
            mvpView.routeTalnoTroScreen(model);
        }

        viewCommands.afterApply(routeTalnoTroScreenCommand);
    }

    @Override
    public final void setClickChip(boolean isShow) {
        PaymentView$$State$OnShowProgressBarCommand clickChipCommand = new PaymentView$$State$OnShowProgressBarCommand(isShow, 4);
        viewCommands.beforeApply(clickChipCommand);

        if (hasNotView()) return;

        for (Iterator<ITourDataView> it = views.iterator(); it.hasNext();) {
            ITourDataView mvpView = it.next();
            mvpView.setClickChip(isShow);
        }

        viewCommands.afterApply(clickChipCommand);
    }

    @Override
    public final void setStateMilesBalance(BalanceModel validate) {
        // The value goes to the shared command as given; no null check is made.
        MainView$$State$OnSettingsLoadErrorCommand stateMilesBalanceCommand = new MainView$$State$OnSettingsLoadErrorCommand(
                validate);
        viewCommands.beforeApply(stateMilesBalanceCommand);

        if (hasNotView()) return;

        for (Iterator<ITourDataView> it = views.iterator(); it.hasNext();) {
            ITourDataView mvpView = it.next();
            mvpView.setStateMilesBalance(validate);
        }

        viewCommands.afterApply(stateMilesBalanceCommand);
    }

    @Override
    public final void showBannerInfoModal(BannerInfoElementData bannerInfoElementData) {
        MainView$$State$OnSettingsLoadErrorCommand showBannerInfoModalCommand = new MainView$$State$OnSettingsLoadErrorCommand(
                bannerInfoElementData);
        viewCommands.beforeApply(showBannerInfoModalCommand);

        if (hasNotView()) return;

        for (Iterator<ITourDataView> it = views.iterator(); it.hasNext();) {
            ITourDataView mvpView = it.next();
            mvpView.showBannerInfoModal(bannerInfoElementData);
        }

        viewCommands.afterApply(showBannerInfoModalCommand);
    }

    @Override
    public final void showWelcome(boolean isShow) {
        // Kind 5 is showWelcome. Reusing it elsewhere would make the shared command invoke
        // showWelcome on views that attach later.
        PaymentView$$State$OnShowProgressBarCommand showWelcomeCommand = new PaymentView$$State$OnShowProgressBarCommand(isShow, 5);
        viewCommands.beforeApply(showWelcomeCommand);

        if (hasNotView()) return;

        for (Iterator<ITourDataView> it = views.iterator(); it.hasNext();) {
            ITourDataView mvpView = it.next();
            mvpView.showWelcome(isShow);
        }

        viewCommands.afterApply(showWelcomeCommand);
    }

    @Override
    public final void updateFavoriteCounter(FavoritesBalance companion) {
        // The counter object goes to the shared command unchanged and reaches every attached view.
        MainView$$State$OnSettingsLoadErrorCommand updateFavoriteCounterCommand = new MainView$$State$OnSettingsLoadErrorCommand(
                companion);
        viewCommands.beforeApply(updateFavoriteCounterCommand);

        if (hasNotView()) return;

        for (Iterator<ITourDataView> it = views.iterator(); it.hasNext();) {
            ITourDataView mvpView = it.next();
            mvpView.updateFavoriteCounter(companion);
        }

        viewCommands.afterApply(updateFavoriteCounterCommand);
    }

    // MainView's members that ITourDataView does not redeclare reach the attached views as they
    // are; nothing is kept for views that attach later.
    @Override
    public final void onShowProgressDialog() {
        for (ITourDataView view : views) {
            view.onShowProgressDialog();
        }
    }

    @Override
    public final void showMainHistory(List<? extends ListItem> listItem) {
        for (ITourDataView view : views) {
            view.showMainHistory(listItem);
        }
    }

    @Override
    public final void updateFavoritesCounter(int counter) {
        for (ITourDataView view : views) {
            view.updateFavoritesCounter(counter);
        }
    }
}
