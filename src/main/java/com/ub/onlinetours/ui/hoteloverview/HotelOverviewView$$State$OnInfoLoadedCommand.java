/*
 * Wraps one of three view calls that take a HotelOverviewViewModel in a single one-execution Moxy
 * command; the constructor's classId fixes both the tag and which call apply makes, so the same
 * class serves two view interfaces.
 */
package com.ub.onlinetours.ui.hoteloverview;

import com.ub.onlinetours.ui.toursgroup.dialogs.HotelOverviewDialogView;

import moxy.MvpView;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

// Shared command: 0 = onInfoLoaded, 1 = onCalreRioLoaded, 2 = HotelOverviewDialogView.onInfoLoaded
public final class HotelOverviewView$$State$OnInfoLoadedCommand extends ViewCommand {
    /**
     * Read only by apply: 0 and 1 target HotelOverviewView, and every other value falls to the
     * HotelOverviewDialogView branch, whose cast throws ClassCastException if the view is of
     * another type.
     */
    public final int classId;
    public final HotelOverviewViewModel model;

    public HotelOverviewView$$State$OnInfoLoadedCommand(HotelOverviewViewModel model, int classId) {
        // The tag follows classId. 1 gives onCalreRioLoaded, and any other value, including 2,
        // gives onInfoLoaded.
        super(classId == 1 ? "onCalreRioLoaded" : "onInfoLoaded", OneExecutionStateStrategy.class);
        this.classId = classId;
        this.model = model;
    }

    @Override
    public final void apply(MvpView view) {
        switch (this.classId) {
            case 0: {
                ((HotelOverviewView) view).onInfoLoaded(this.model);
                return;
            }
            case 1: {
                ((HotelOverviewView) view).onCalreRioLoaded(this.model);
                return;
            }
            default: 
        }
        HotelOverviewDialogView hotelOverviewDialogView = (HotelOverviewDialogView) view;
        hotelOverviewDialogView.onInfoLoaded(this.model);
    }
}
