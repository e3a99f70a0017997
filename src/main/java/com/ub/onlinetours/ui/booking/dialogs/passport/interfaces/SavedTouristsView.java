package com.ub.onlinetours.ui.booking.dialogs.passport.interfaces;

import com.ub.onlinetours.ui.base.BaseView;

import java.util.List;

public interface SavedTouristsView extends BaseView {
    /**
     * Raw List, so the element type is not enforced; callers and views must agree on it.
     */
    void onLoadTourists(List tourists);
}
