/*
 * A Moxy view command with two variants, selected by commandId: ToursGroupView.openBookingScreen
 * or ITourDataView.goToHotelSearchScreen. The three fields are shared, with item and
 * analyticsModel typed Object so each variant can store its own types. apply casts them back by
 * commandId, and both variants run once under OneExecutionStateStrategy.
 */
package com.ub.onlinetours.ui.toursgroup;

import com.ub.onlinetours.ui.main.tours.interfaces.ITourDataView;
import com.ub.onlinetours.ui.toursgroup.model.GroupAnalyticsModel;

import moxy.MvpView;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public final class ToursGroupView$$State$OpenBookingScreenCommand extends ViewCommand {
    // Selects which view command this instance carries: 0 - openBookingScreen, 1 - goToHotelSearchScreen
    public final int commandId;
    /**
     * A TourGroupItem for variant 0, a String for variant 1.
     */
    public final Object item;
    /**
     * In variant 0 this holds the travelAgencyUrl argument, passed as the second argument of
     * openBookingScreen.
     */
    public final String flowId;
    /**
     * A GroupAnalyticsModel for variant 0, a String for variant 1.
     */
    public final Object analyticsModel;

    public ToursGroupView$$State$OpenBookingScreenCommand(TourGroupItem item, String travelAgencyUrl, GroupAnalyticsModel analyticsModel) {
        super("openBookingScreen", OneExecutionStateStrategy.class);

        this.commandId = 0;
        this.item = item;
        this.flowId = travelAgencyUrl;
        this.analyticsModel = analyticsModel;
    }

    /**
     * Parameter order differs from the first constructor: flowId comes first, matching
     * goToHotelSearchScreen's first argument.
     */
    public ToursGroupView$$State$OpenBookingScreenCommand(String flowId, String item, String analyticsModel) {
        super("goToHotelSearchScreen", OneExecutionStateStrategy.class);

        this.commandId = 1;
        this.flowId = flowId;
        this.item = item;
        this.analyticsModel = analyticsModel;
    }

    @Override
    public void apply(MvpView mvpView) {
        // Any commandId other than 0 falls to default and is treated as the hotel-search variant.
        switch (this.commandId) {
            case 0:
                ((ToursGroupView) mvpView).openBookingScreen((TourGroupItem) this.item, this.flowId, (GroupAnalyticsModel) this.analyticsModel);
                return;
            // The view is cast to ITourDataView here, so a variant-1 command applied to a view
            // without that interface throws ClassCastException.
            default:
                ((ITourDataView) mvpView).goToHotelSearchScreen(this.flowId, (String) this.item, (String) this.analyticsModel);
                return;
        }
    }
}
