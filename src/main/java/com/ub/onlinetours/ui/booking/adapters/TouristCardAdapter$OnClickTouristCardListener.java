package com.ub.onlinetours.ui.booking.adapters;

import com.ub.onlinetours.ui.booking.models.BookingViewModel.TouristDataItem;

public interface TouristCardAdapter$OnClickTouristCardListener {
    /**
     * The position is passed alongside the item, so listeners need not look it up.
     */
    void onClickTouristCard(TouristDataItem item, int position);
}
