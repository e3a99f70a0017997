/*
 * One-execution Moxy command that calls goToHotelOverviewScreen on an ITourDataView once and is
 * then dropped from the queue.
 */
package com.ub.onlinetours.ui.main.tours.interfaces;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public final class ITourDataView$$State$GoToHotelOverviewScreenCommand extends ViewCommand<ITourDataView> {
    public final int id;
    public final String name;
    public final String hotelEntryPointType;
    public final String collectionIds;

    /**
     * The constructor takes the name, the entry point type, the id and then the collection ids,
     * but apply passes the id first, so callers must follow this order, not the view method's.
     */
    public ITourDataView$$State$GoToHotelOverviewScreenCommand(String name, String hotelEntryPointType, int id,
            String collectionIds) {
        super("goToHotelOverviewScreen", OneExecutionStateStrategy.class);
        this.id = id;
        this.name = name;
        this.hotelEntryPointType = hotelEntryPointType;
        this.collectionIds = collectionIds;
    }

    @Override
    public final void apply(ITourDataView mvpView) {
        int i = id;
        mvpView.goToHotelOverviewScreen(i, name, hotelEntryPointType, collectionIds);
    }
}
