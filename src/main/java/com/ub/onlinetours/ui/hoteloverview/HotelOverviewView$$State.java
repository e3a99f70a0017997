package com.ub.onlinetours.ui.hoteloverview;

import com.ub.onlinetours.ui.hotelmap.HotelMapView$$State$ShowSnackBarNotificationCommand;
import com.ub.onlinetours.ui.hotelmap.HotelMapView$$State$UpdateFavoritesCounterCommand;
import com.ub.onlinetours.ui.orders.presenter.OrdersView$$State$HideShimmerCommand;
import com.ub.onlinetours.ui.payment.PaymentView$$State$AttachFailureFragmentCommand;

import java.util.Iterator;

import kotlin.jvm.functions.Function0;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

/**
 * Moxy view state for HotelOverviewView. Each call first hands its command to viewCommands and
 * then forwards the call to every attached view. Because of this order, a call made while no view
 * is attached is kept and delivered on the next attach.
 */
public final class HotelOverviewView$$State
extends MvpViewState<HotelOverviewView>
implements HotelOverviewView {
    @Override
    public final void onHideProgressDialog() {
        // The shared command takes an index plus the method tag. This screen uses 1 to 4, and
        // HotelSearchView$$State continues with 5 to 7, so no index maps to two methods.
        OrdersView$$State$HideShimmerCommand command = new OrdersView$$State$HideShimmerCommand(1, OneExecutionStateStrategy.class, "onHideProgressDialog");
        this.viewCommands.beforeApply(command);
        // Returning before afterApply leaves the one-shot command queued. The next attached view
        // then receives it once.
        if (this.hasNotView()) {
            return;
        }
        Iterator iterator = this.views.iterator();
        while (iterator.hasNext()) {
            HotelOverviewView view = (HotelOverviewView)iterator.next();
            view.onHideProgressDialog();
        }
        // afterApply lets OneExecutionStateStrategy drop the command once delivered, so a later
        // reattach does not repeat it.
        this.viewCommands.afterApply(command);
    }

    @Override
    public final void onInfoLoaded(HotelOverviewViewModel model) {
        // Index 0 makes a replayed command call onInfoLoaded.
        HotelOverviewView$$State$OnInfoLoadedCommand command = new HotelOverviewView$$State$OnInfoLoadedCommand(model, 0);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }
        Iterator iterator = this.views.iterator();
        while (iterator.hasNext()) {
            HotelOverviewView view = (HotelOverviewView)iterator.next();
            view.onInfoLoaded(model);
        }
        this.viewCommands.afterApply(command);
    }

    @Override
    public final void onShowBottomPanelProgress() {
        // One-shot: if it is queued while detached, the progress is shown only once on attach.
        OrdersView$$State$HideShimmerCommand command = new OrdersView$$State$HideShimmerCommand(2, OneExecutionStateStrategy.class, "onShowBottomPanelProgress");
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }
        Iterator iterator = this.views.iterator();
        while (iterator.hasNext()) {
            HotelOverviewView view = (HotelOverviewView)iterator.next();
            view.onShowBottomPanelProgress();
        }
        this.viewCommands.afterApply(command);
    }

    @Override
    public final void onShowGallery(int hotelId, String cachingKey) {
        // Index 0 picks the String constructor and onShowGallery, so apply can cast cachingKey
        // back to String.
        HotelOverviewView$$State$OnShowGalleryCommand command = new HotelOverviewView$$State$OnShowGalleryCommand(hotelId, cachingKey, 0);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }
        Iterator iterator = this.views.iterator();
        while (iterator.hasNext()) {
            HotelOverviewView view = (HotelOverviewView)iterator.next();
            view.onShowGallery(hotelId, cachingKey);
        }
        this.viewCommands.afterApply(command);
    }

    @Override
    public final void onShowProgressDialog() {
        OrdersView$$State$HideShimmerCommand command = new OrdersView$$State$HideShimmerCommand(3, OneExecutionStateStrategy.class, "onShowProgressDialog");
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }
        Iterator iterator = this.views.iterator();
        while (iterator.hasNext()) {
            HotelOverviewView view = (HotelOverviewView)iterator.next();
            view.onShowProgressDialog();
        }
        this.viewCommands.afterApply(command);
    }

    @Override
    public final void onShowReviews(String openUrl) {
        // Index 6 of the shared command class. openUrl goes through as given, null included.
        PaymentView$$State$AttachFailureFragmentCommand command = new PaymentView$$State$AttachFailureFragmentCommand(openUrl, 6);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }
        Iterator iterator = this.views.iterator();
        while (iterator.hasNext()) {
            HotelOverviewView view = (HotelOverviewView)iterator.next();
            view.onShowReviews(openUrl);
        }
        this.viewCommands.afterApply(command);
    }

    @Override
    public final void onCalreRioLoaded(HotelOverviewViewModel model) {
        // Same command class as onInfoLoaded. Only index 1 makes a replay call onCalreRioLoaded
        // instead.
        HotelOverviewView$$State$OnInfoLoadedCommand command = new HotelOverviewView$$State$OnInfoLoadedCommand(model, 1);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }
        Iterator iterator = this.views.iterator();
        while (iterator.hasNext()) {
            HotelOverviewView view = (HotelOverviewView)iterator.next();
            view.onCalreRioLoaded(model);
        }
        this.viewCommands.afterApply(command);
    }

    @Override
    public final void showSnackBarNotification(int messageResId, Integer actionResId, Function0 listener) {
        // Index 1 is this screen's slot. HotelSearchView$$State uses 2 for the same method.
        HotelMapView$$State$ShowSnackBarNotificationCommand command = new HotelMapView$$State$ShowSnackBarNotificationCommand(messageResId, actionResId, listener, 1);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }
        Iterator iterator = this.views.iterator();
        while (iterator.hasNext()) {
            HotelOverviewView view = (HotelOverviewView)iterator.next();
            view.showSnackBarNotification(messageResId, actionResId, listener);
        }
        this.viewCommands.afterApply(command);
    }

    @Override
    public final void updateFavoriteIcon() {
        // Index 4 continues this screen's run of shared-command indices.
        OrdersView$$State$HideShimmerCommand command = new OrdersView$$State$HideShimmerCommand(4, OneExecutionStateStrategy.class, "updateFavoriteIcon");
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }
        Iterator iterator = this.views.iterator();
        while (iterator.hasNext()) {
            HotelOverviewView view = (HotelOverviewView)iterator.next();
            view.updateFavoriteIcon();
        }
        this.viewCommands.afterApply(command);
    }

    /**
     * Not declared in HotelOverviewView, so it is inherited through BaseView. Index 3 here, while
     * HotelSearchView$$State uses 4.
     */
    @Override
    public final void updateFavoritesCounter(int count) {
        HotelMapView$$State$UpdateFavoritesCounterCommand command = new HotelMapView$$State$UpdateFavoritesCounterCommand(count, 3);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }
        Iterator iterator = this.views.iterator();
        while (iterator.hasNext()) {
            HotelOverviewView view = (HotelOverviewView)iterator.next();
            view.updateFavoritesCounter(count);
        }
        this.viewCommands.afterApply(command);
    }
}
