/*
 * Holds one onUpdateList call as a replayable command: the list is kept with its tag and strategy,
 * and apply later hands that same list to a given view.
 */
package com.ub.onlinetours.ui.hotelsearch.interfaces;

import java.util.List;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public final class HotelSearchFastFilterView$$State$OnUpdateListCommand extends ViewCommand<HotelSearchFastFilterView> {
    public final List filterList;

    public HotelSearchFastFilterView$$State$OnUpdateListCommand(List filterList) {
        super("onUpdateList", AddToEndSingleStrategy.class);
        this.filterList = filterList;
    }

    @Override
    public final void apply(HotelSearchFastFilterView view) {
        view.onUpdateList(this.filterList);
    }
}
