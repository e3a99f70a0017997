package com.ub.onlinetours.ui.searchparams.fragments.interfaces;

import com.ub.onlinetours.ui.main.MainView$$State$OnSettingsLoadErrorCommand;
import com.ub.onlinetours.views.calendar.SelectedPeriod;

import java.util.Iterator;

import moxy.viewstate.MvpViewState;

/**
 * Records each onUpdateDates call before forwarding it. A view that is detached when the period
 * changes can then still receive it later.
 */
public final class TourPeriodView$$State
        extends MvpViewState
        implements TourPeriodView {
    @Override
    public final void onUpdateDates(SelectedPeriod period) {
        MainView$$State$OnSettingsLoadErrorCommand onSettingsLoadErrorCommand = new MainView$$State$OnSettingsLoadErrorCommand(period);

        viewCommands.beforeApply(onSettingsLoadErrorCommand);

        // The command was already recorded above, so returning here defers delivery rather than
        // dropping it.
        if (hasNotView()) {
            return;
        }

        Iterator i = views.iterator();

        while (i.hasNext()) {
            ((TourPeriodView) i.next()).onUpdateDates(period);
        }

        viewCommands.afterApply(onSettingsLoadErrorCommand);
    }

    // Forwarded to the attached views as it is; nothing is kept for views that attach later.
    @Override
    public final void onShowProgressDialog() {
        for (Object view : views) {
            ((TourPeriodView) view).onShowProgressDialog();
        }
    }

    // Forwarded to the attached views as it is; nothing is kept for views that attach later.
    @Override
    public final void onHideProgressDialog() {
        for (Object view : views) {
            ((TourPeriodView) view).onHideProgressDialog();
        }
    }

    // Forwarded to the attached views as it is; nothing is kept for views that attach later.
    @Override
    public final void updateFavoritesCounter(int count) {
        for (Object view : views) {
            ((TourPeriodView) view).updateFavoritesCounter(count);
        }
    }
}
