/*
 * Applies the same classId scheme as the one-argument command to view calls that take two
 * arguments. Each constructor records the target method name and strategy, sets classId and keeps
 * both arguments in value0 and value1. apply() switches on classId, casts the view and both values
 * to the types that constructor accepted, and makes the call. Seven constructors map to ids 0
 * through 6.
 */
package com.ub.onlinetours.ui.main;

import android.os.Bundle;

import com.ub.onlinetours.di.services.api.models.response.Order;
import com.ub.onlinetours.ui.booking.dialogs.passport.interfaces.TouristPassportFieldView;
import com.ub.onlinetours.ui.booking.interfaces.BookingView;
import com.ub.onlinetours.ui.booking.models.ElderlyInsuranceNotificationData;
import com.ub.onlinetours.ui.booking.models.PayScreenData;
import com.ub.onlinetours.ui.hotelsearch.HotelSearchView;
import com.ub.onlinetours.ui.main.help.models.SettingsData;
import com.ub.onlinetours.ui.touristsdata.TouristsDataView;
import com.ub.onlinetours.ui.touristsdata.passenger.PassengerViewModel;
import com.ub.onlinetours.ui.toursgroup.TourGroupItem;
import com.ub.onlinetours.ui.toursgroup.ToursGroupView;
import com.ub.onlinetours.ui.toursgroup.model.GroupAnalyticsModel;

import java.util.List;

import moxy.MvpView;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public final class MainView$$State$OnSettingsLoadedCommand extends ViewCommand {
    // selects which view method apply() dispatches to
    public final int classId;
    /**
     * Argument slots in call order: value0 is the first parameter of the target method and value1
     * is the second.
     */
    public final Object value0;
    public final Object value1;


    public MainView$$State$OnSettingsLoadedCommand(Bundle value0, SettingsData value1) {
        super("onSettingsLoaded", OneExecutionStateStrategy.class);
        this.classId = 0;
        this.value0 = value0;
        this.value1 = value1;
    }

    public MainView$$State$OnSettingsLoadedCommand(Order value0, ElderlyInsuranceNotificationData value1) {
        super("onVerifySuccess", AddToEndSingleStrategy.class);
        this.classId = 1;
        this.value0 = value0;
        this.value1 = value1;
    }

    /**
     * Integer rather than int lets value0 hold the number as Object, and apply() casts it back to
     * Integer, so a null Integer is passed through unchanged.
     */
    public MainView$$State$OnSettingsLoadedCommand(Integer value0, String value1) {
        super("onOpenHotelMap", OneExecutionStateStrategy.class);
        this.classId = 3;
        this.value0 = value0;
        this.value1 = value1;
    }

    /**
     * Two different PayScreenData classes both map to the tag openCloudPayment. This booking one
     * is id 2 for BookingView, and the touristsdata one is id 4 for TouristsDataView.
     */
    public MainView$$State$OnSettingsLoadedCommand(PayScreenData value0, String value1) {
        super("openCloudPayment", AddToEndSingleStrategy.class);
        this.classId = 2;
        this.value0 = value0;
        this.value1 = value1;
    }

    public MainView$$State$OnSettingsLoadedCommand(TourGroupItem value0, GroupAnalyticsModel value1) {
        super("openTouristDataScreen", OneExecutionStateStrategy.class);
        this.classId = 6;
        this.value0 = value0;
        this.value1 = value1;
    }

    public MainView$$State$OnSettingsLoadedCommand(com.ub.onlinetours.ui.touristsdata.model.PayScreenData value0, String value1) {
        super("openCloudPayment", AddToEndSingleStrategy.class);
        this.classId = 4;
        this.value0 = value0;
        this.value1 = value1;
    }

    /**
     * The List is raw, so its element type is not checked here or in apply(), and the list reaches
     * updateCitizenshipListWithViewModel as given.
     */
    public MainView$$State$OnSettingsLoadedCommand(List value0, PassengerViewModel value1) {
        super("updateCitizenshipListWithViewModel", AddToEndSingleStrategy.class);
        this.classId = 5;
        this.value0 = value0;
        this.value1 = value1;
    }

    @Override
    public final void apply(MvpView mvpView) {
        // mvpView must implement the interface for classId, otherwise a mismatch throws
        // ClassCastException.
        switch (this.classId) {
            case 0: {
                ((MainView) mvpView).onSettingsLoaded((Bundle) this.value0, (SettingsData) this.value1);
                return;
            }
            case 1: {
                ((TouristPassportFieldView) mvpView).onVerifySuccess((Order) this.value0, (ElderlyInsuranceNotificationData) this.value1);
                return;
            }
            case 2: {
                ((BookingView) mvpView).openCloudPayment((PayScreenData) this.value0, (String) this.value1);
                return;
            }
            case 3: {
                ((HotelSearchView) mvpView).onOpenHotelMap((Integer) this.value0, (String) this.value1);
                return;
            }
            case 4: {
                ((TouristsDataView) mvpView).openCloudPayment((com.ub.onlinetours.ui.touristsdata.model.PayScreenData) this.value0, (String) this.value1);
                return;
            }
            case 5: {
                ((TouristsDataView) mvpView).updateCitizenshipListWithViewModel((List) this.value0, (PassengerViewModel) this.value1);
                return;
            }
            // This is the default rather than case 6, so id 6 and any unlisted id end up calling
            // openTouristDataScreen.
            default: {
                ((ToursGroupView) mvpView).openTouristDataScreen((TourGroupItem) this.value0, (GroupAnalyticsModel) this.value1);
            }
        }
    }
}
