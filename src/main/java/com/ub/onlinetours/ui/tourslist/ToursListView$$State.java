package com.ub.onlinetours.ui.tourslist;

import com.ub.onlinetours.ui.main.MainView$$State$OnSettingsLoadErrorCommand;
import com.ub.onlinetours.ui.toursgroup.ToursGroupView$$State$ShowErrorCommand;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

/**
 * Every method follows one pattern: beforeApply, then a call to each attached view, then
 * afterApply only if a view was attached.
 */
public final class ToursListView$$State extends MvpViewState implements ToursListView {
    @Override
    public final void onRestartSearch() {
        ToursGroupView$$State$ShowErrorCommand value = new ToursGroupView$$State$ShowErrorCommand(15, OneExecutionStateStrategy.class, "onRestartSearch");
        // This must come before the hasNotView check so the command is kept while no view is
        // attached.
        this.viewCommands.beforeApply(value);
        if (!hasNotView()) {
            for (Object view : this.views) {
                ((ToursListView) view).onRestartSearch();
            }
            // This is skipped when no view is attached, so the command stays pending for the next
            // view.
            this.viewCommands.afterApply(value);
        }
    }

    @Override
    public final void onShowTours(ToursListViewModel toursListViewModel) {
        // Unlike the other methods, no strategy is given here; the command class decides it.
        MainView$$State$OnSettingsLoadErrorCommand value = new MainView$$State$OnSettingsLoadErrorCommand(toursListViewModel);
        this.viewCommands.beforeApply(value);
        if (!hasNotView()) {
            for (Object view : this.views) {
                ((ToursListView) view).onShowTours(toursListViewModel);
            }
            this.viewCommands.afterApply(value);
        }
    }

    @Override
    public final void openBookingScreen(TourListCard tourListCard) {
        // Id 0 makes apply call openBookingScreen.
        ToursListView$$State$OpenBookingScreenCommand value = new ToursListView$$State$OpenBookingScreenCommand(tourListCard, 0);
        this.viewCommands.beforeApply(value);
        if (!hasNotView()) {
            for (Object view : this.views) {
                ((ToursListView) view).openBookingScreen(tourListCard);
            }
            this.viewCommands.afterApply(value);
        }
    }

    @Override
    public final void openTouristDataScreen(TourListCard tourListCard) {
        // Id 1 makes apply call openTouristDataScreen, and the constructor names the command that
        // way too.
        ToursListView$$State$OpenBookingScreenCommand value = new ToursListView$$State$OpenBookingScreenCommand(tourListCard, 1);
        this.viewCommands.beforeApply(value);
        if (!hasNotView()) {
            for (Object view : this.views) {
                ((ToursListView) view).openTouristDataScreen(tourListCard);
            }
            this.viewCommands.afterApply(value);
        }
    }

    @Override
    public final void startProgress() {
        ToursGroupView$$State$ShowErrorCommand value = new ToursGroupView$$State$ShowErrorCommand(16, OneExecutionStateStrategy.class, "startProgress");
        this.viewCommands.beforeApply(value);
        if (!hasNotView()) {
            for (Object view : this.views) {
                ((ToursListView) view).startProgress();
            }
            this.viewCommands.afterApply(value);
        }
    }

    @Override
    public final void trackPrices() {
        ToursGroupView$$State$ShowErrorCommand value = new ToursGroupView$$State$ShowErrorCommand(17, OneExecutionStateStrategy.class, "trackPrices");
        this.viewCommands.beforeApply(value);
        if (!hasNotView()) {
            for (Object view : this.views) {
                ((ToursListView) view).trackPrices();
            }
            this.viewCommands.afterApply(value);
        }
    }
}
