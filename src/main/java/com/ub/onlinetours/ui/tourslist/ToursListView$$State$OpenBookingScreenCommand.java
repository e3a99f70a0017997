/*
 * One ViewCommand class serves two ToursListView calls, picked by the $r8$classId given to the
 * constructor: the tag is set from it, and apply switches on it to call the matching screen method
 * with the stored tour card. Both kinds run under OneExecutionStateStrategy, so each is delivered
 * once and then leaves the queue.
 */
package com.ub.onlinetours.ui.tourslist;

import moxy.MvpView;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public final class ToursListView$$State$OpenBookingScreenCommand extends ViewCommand {
    public final int $r8$classId;
    public final TourListCard item;

    // classId 1 opens the tourist data screen, any other value the booking screen
    public ToursListView$$State$OpenBookingScreenCommand(TourListCard tourListCard, int i) {
        super(i == 1 ? "openTouristDataScreen" : "openBookingScreen", OneExecutionStateStrategy.class);
        this.$r8$classId = i;
        this.item = tourListCard;
    }

    @Override
    public final void apply(MvpView view) {
        // Only 0 opens the booking screen; 1, like any other value, falls to the default and opens
        // the tourist data screen.
        switch (this.$r8$classId) {
            case 0:
                ((ToursListView) view).openBookingScreen(this.item);
                return;
            default:
                ((ToursListView) view).openTouristDataScreen(this.item);
                return;
        }
    }
}
