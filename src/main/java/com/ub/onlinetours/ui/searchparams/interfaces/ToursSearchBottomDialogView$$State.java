package com.ub.onlinetours.ui.searchparams.interfaces;

import com.ub.onlinetours.ui.hoteloverview.HotelOverviewView$$State$OnShowGalleryCommand;
import com.ub.onlinetours.ui.main.MainView$$State$OnSettingsLoadErrorCommand;
import com.ub.onlinetours.ui.searchparams.dialogs.TypeSearch;
import com.ub.onlinetours.ui.toursgroup.ToursGroupView$$State$ShowErrorCommand;

import java.util.Iterator;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

/**
 * Each call is first recorded in viewCommands, then sent to every attached view. Recorded commands
 * can be replayed when a view attaches.
 */
public final class ToursSearchBottomDialogView$$State
        extends MvpViewState
        implements ToursSearchBottomDialogView {
    @Override
    public final void onSearchChange() {
        ToursGroupView$$State$ShowErrorCommand viewCommand = new ToursGroupView$$State$ShowErrorCommand(5, OneExecutionStateStrategy.class, "onSearchChange");

        // Must come before the no-view check. A search change made while the dialog is detached is
        // then delivered when it attaches.
        viewCommands.beforeApply(viewCommand);

        // Returning here skips afterApply, so the command stays queued for the next attach.
        if (hasNotView()) {
            return;
        }

        Iterator i = views.iterator();

        while (i.hasNext()) {
            ((ToursSearchBottomDialogView) i.next()).onSearchChange();
        }

        // Runs after all attached views have handled the call. The strategy decides here whether
        // the command is kept for replay.
        viewCommands.afterApply(viewCommand);
    }

    @Override
    public final void onSearchChangeToHotel(int hotelId, String DefaultDepartureId) {
        // The command stores hotelId and DefaultDepartureId so both reach a view that attaches
        // after this call.
        HotelOverviewView$$State$OnShowGalleryCommand onShowGalleryCommand = new HotelOverviewView$$State$OnShowGalleryCommand(hotelId, DefaultDepartureId, 1);

        viewCommands.beforeApply(onShowGalleryCommand);

        if (hasNotView()) {
            return;
        }

        Iterator i = views.iterator();

        while (i.hasNext()) {
            ((ToursSearchBottomDialogView) i.next()).onSearchChangeToHotel(hotelId, DefaultDepartureId);
        }

        viewCommands.afterApply(onShowGalleryCommand);
    }

    @Override
    public final void setTypeSearch(TypeSearch typeSearch) {
        MainView$$State$OnSettingsLoadErrorCommand onSettingsLoadErrorCommand = new MainView$$State$OnSettingsLoadErrorCommand(typeSearch);

        viewCommands.beforeApply(onSettingsLoadErrorCommand);

        if (hasNotView()) {
            return;
        }

        Iterator i = views.iterator();

        while (i.hasNext()) {
            ((ToursSearchBottomDialogView) i.next()).setTypeSearch(typeSearch);
        }

        viewCommands.afterApply(onSettingsLoadErrorCommand);
    }

    // Forwarded to the attached views as it is; nothing is kept for views that attach later.
    @Override
    public final void updateFavoritesCounter(int count) {
        for (Object view : views) {
            ((ToursSearchBottomDialogView) view).updateFavoritesCounter(count);
        }
    }

    // Forwarded to the attached views as it is; nothing is kept for views that attach later.
    @Override
    public final void onShowProgressDialog() {
        for (Object view : views) {
            ((ToursSearchBottomDialogView) view).onShowProgressDialog();
        }
    }

    // Forwarded to the attached views as it is; nothing is kept for views that attach later.
    @Override
    public final void onHideProgressDialog() {
        for (Object view : views) {
            ((ToursSearchBottomDialogView) view).onHideProgressDialog();
        }
    }
}
