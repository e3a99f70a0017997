/*
 * Moxy one-execution command named onOpenHotelOverview that delivers a possibly null
 * HotelSearchItem to a view. kind 0 casts the view to HotelMapView, and any other value casts it
 * to HotelSearchView. The caller must therefore pick the kind that matches the view the command is
 * queued for.
 */
package com.ub.onlinetours.ui.hotelmap;

import com.ub.onlinetours.ui.hotelsearch.HotelSearchView;
import com.ub.onlinetours.ui.hotelsearch.common.HotelSearchItem;

import moxy.MvpView;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

// Команда открытия обзора отеля для HotelMapView и HotelSearchView.
public final class OpenHotelOverviewCommand extends ViewCommand {
    public final int kind;
    public final HotelSearchItem item;

    public OpenHotelOverviewCommand(HotelSearchItem hotelSearchItem, int i10) {
        super("onOpenHotelOverview", OneExecutionStateStrategy.class);
        this.kind = i10;
        this.item = hotelSearchItem;
    }

    @Override
    public final void apply(MvpView mvpView) {
        int i10 = this.kind;
        if (i10 != 0) {
            ((HotelSearchView) mvpView).onOpenHotelOverview(this.item);
        } else {
            ((HotelMapView) mvpView).onOpenHotelOverview(this.item);
        }
    }
}
