/*
 * Holds one onUpdateList call for the search-filter view as a replayable command: the list is kept
 * with its tag and strategy, and apply passes it back to a view.
 */
package com.ub.onlinetours.ui.hotelsearch.interfaces;

import java.util.List;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public final class IHotelSearchFilterView$$State$OnUpdateListCommand extends ViewCommand<IHotelSearchFilterView> {
    public final List filterList;

    public IHotelSearchFilterView$$State$OnUpdateListCommand(List filterList) {
        super("onUpdateList", AddToEndSingleStrategy.class);
        this.filterList = filterList;
    }

    @Override
    public final void apply(IHotelSearchFilterView view) {
        view.onUpdateList(this.filterList);
    }
}
