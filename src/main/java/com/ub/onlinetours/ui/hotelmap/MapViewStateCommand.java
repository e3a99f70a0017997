/*
 * Moxy view command that replays one of two HotelMapView calls. Each constructor fixes the command
 * name, the strategy and kind: 0 for onCurrentHotelChanged and 1 for onMapLoaded. apply then casts
 * data back to the matching type and passes flag through unchanged.
 */
package com.ub.onlinetours.ui.hotelmap;

import com.ub.onlinetours.ui.hotelmap.models.Hotel;
import com.ub.onlinetours.ui.hotelmap.models.HotelMapViewModel;

import moxy.MvpView;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

// Команды view-state для HotelMapView.
public final class MapViewStateCommand extends ViewCommand {
    public final int kind;
    public final Object data;
    public final boolean flag;

    public MapViewStateCommand(Hotel hotel, boolean z10) {
        super("onCurrentHotelChanged", OneExecutionStateStrategy.class);
        this.kind = 0;
        this.data = hotel;
        this.flag = z10;
    }

    public MapViewStateCommand(HotelMapViewModel hotelMapViewModel, boolean z10) {
        super("onMapLoaded", AddToEndSingleStrategy.class);
        this.kind = 1;
        this.data = hotelMapViewModel;
        this.flag = z10;
    }

    @Override
    public final void apply(MvpView mvpView) {
        int i10 = this.kind;
        // Only kind 0 is tested here; every other value, which only the onMapLoaded constructor
        // sets, takes the onMapLoaded branch.
        if (i10 == 0) {
            ((HotelMapView) mvpView).onCurrentHotelChanged((Hotel) this.data, this.flag);
        } else {
            ((HotelMapView) mvpView).onMapLoaded((HotelMapViewModel) this.data, this.flag);
        }
    }
}
