package com.ub.onlinetours.ui.booking.adapters;

import com.ub.onlinetours.ui.booking.models.BookingViewModel.TouristDataItem;

/**
 * The tourist cards' list (TimeRangeAdapter's kind 2 stands for its rows); only its click listener is named outside.
 */
public final class TouristCardAdapter {
    private TouristCardAdapter() {
    }

    public interface OnClickTouristCardListener {
        /**
         * The position is passed alongside the item, so listeners need not look it up.
         */
        void onClickTouristCard(TouristDataItem item, int position);
    }
}
