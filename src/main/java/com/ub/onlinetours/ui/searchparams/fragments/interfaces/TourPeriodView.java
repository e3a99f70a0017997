/*
 * Declares one view-specific call on top of BaseView: handing a SelectedPeriod to the view.
 */
package com.ub.onlinetours.ui.searchparams.fragments.interfaces;

import com.ub.onlinetours.ui.base.BaseView;
import com.ub.onlinetours.views.calendar.SelectedPeriod;

public interface TourPeriodView extends BaseView {
    void onUpdateDates(SelectedPeriod period);
}
