/*
 * Contract for a view that, beyond BaseView, receives loaded hotel overview data.
 */
package com.ub.onlinetours.ui.toursgroup.dialogs;

import com.ub.onlinetours.ui.base.BaseView;
import com.ub.onlinetours.ui.hoteloverview.HotelOverviewViewModel;

public interface HotelOverviewDialogView extends BaseView {

    void onInfoLoaded(HotelOverviewViewModel viewModel);
}
