/*
 * A Moxy view command that carries either a map model or a selected hotel, depending on which
 * constructor built it. classId records that choice, and apply dispatches on it.
 */
package com.ub.onlinetours.ui.hotelmap;

import com.ub.onlinetours.ui.hotelmap.models.Hotel;
import com.ub.onlinetours.ui.hotelmap.models.HotelMapViewModel;

import moxy.MvpView;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

@SuppressWarnings({"PMD.ClassNamingConventions", "PMD.ClassWithOnlyPrivateConstructorsShouldBeFinal", "PMD.SignatureDeclareThrowsException",
        "PMD.NullAssignment", "PMD.EmptyMethodInAbstractClassShouldBeAbstract"})
public final class HotelMapView$$State$OnMapLoadedCommand extends ViewCommand {
    // 0 means onMapLoaded with a HotelMapViewModel and 1 means onCurrentHotelChanged with a Hotel.
    // Only the two constructors set it.
    public final int classId;
    // Typed as Object so that one field can hold either payload. apply casts it back according to
    // classId.
    public final Object model;
    public final boolean needClear;
    
    public HotelMapView$$State$OnMapLoadedCommand(final HotelMapViewModel pModel, final boolean pNeedClear) {
        super("onMapLoaded", AddToEndSingleStrategy.class);
        classId = 0;
        model = pModel;
        needClear = pNeedClear;
    }
    
    // The Hotel overload uses a different tag and OneExecutionStateStrategy, so it is delivered
    // once instead of being kept as the latest state.
    public HotelMapView$$State$OnMapLoadedCommand(final Hotel pModel, final boolean pNeedClear) {
        super("onCurrentHotelChanged", OneExecutionStateStrategy.class);
        classId = 1;
        model = pModel;
        needClear = pNeedClear;
    }
    
    @Override
    public final void apply(final MvpView mvpView) {
        switch (classId) {
            case 0:
                ((HotelMapView) mvpView).onMapLoaded((HotelMapViewModel) model, needClear);
                break;
            // The constructors set only 0 or 1, so this branch is the Hotel case.
            default:
                ((HotelMapView) mvpView).onCurrentHotelChanged((Hotel) model, needClear);
                break;
        }
    }
}
