package com.ub.onlinetours.ui.hoteloverview;

import moxy.MvpView;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

import com.ub.onlinetours.ui.toursgroup.dialogs.ToursGroupView;

/**
 * Kind 1 uses the tag onCalreRioLoaded. Kinds 0 and 2 share the tag onInfoLoaded but are
 * delivered to different view types.
 */
public final class InfoLoadedCommand extends ViewCommand {
    // 0: hotel info loaded, 1: ticket offer loaded, other: tours group info loaded
    public final int kind;
    public final HotelOverviewViewModel info;

    /**
     * Kind 2 runs once and is not replayed. The other kinds keep the latest command in the view
     * state and replay it when a view reattaches.
     */
    public InfoLoadedCommand(HotelOverviewViewModel hotelOverviewViewModel, int kind) {
        super(kind == 1 ? "onCalreRioLoaded" : "onInfoLoaded",
                kind == 2 ? OneExecutionStateStrategy.class : AddToEndSingleStrategy.class);
        this.kind = kind;
        this.info = hotelOverviewViewModel;
    }

    @Override
    public final void apply(MvpView view) {
        switch (kind) {
            case 0:
                ((HotelOverviewView) view).onInfoLoaded(this.info);
                return;
            case 1:
                ((HotelOverviewView) view).onCalreRioLoaded(this.info);
                return;
            // Any kind other than 0 or 1 casts to ToursGroupView. Attaching a view of another type
            // throws ClassCastException.
            default:
                ((ToursGroupView) view).onInfoLoaded(this.info);
                return;
        }
    }
}
