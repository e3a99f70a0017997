package com.ub.onlinetours.ui.booking.dialogs.passport.interfaces;

import com.ub.onlinetours.di.services.api.models.response.SavedTouristResponseModel;
import com.ub.onlinetours.ui.base.BaseView;

import java.util.List;

public interface SavedTouristsView extends BaseView {
    /**
     * The saved tourists of the order's user; an empty list when there are none.
     */
    void onLoadTourists(List<SavedTouristResponseModel> tourists);
}
