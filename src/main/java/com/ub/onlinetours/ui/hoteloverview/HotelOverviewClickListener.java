/*
 * Routes a view click to a HotelOverviewFragment handler that also receives a
 * HotelOverviewViewModel, choosing the handler by classId: 1 adds a review, 0 shows visa
 * information, and any other value goes to the bottom button handler.
 */
package com.ub.onlinetours.ui.hoteloverview;

import android.view.View;

public final class HotelOverviewClickListener implements View.OnClickListener
{
    public final int classId;
    public final HotelOverviewFragment sourceId;
    public final HotelOverviewViewModel targetId;

    /**
     * This two-argument form fixes classId at 1, so its clicks always go to the add-review
     * handler.
     */
    public HotelOverviewClickListener(final HotelOverviewFragment hotelOverviewFragment, final HotelOverviewViewModel hotelOverviewViewModel) {
        this.classId = 1;
        this.sourceId = hotelOverviewFragment;
        this.targetId = hotelOverviewViewModel;
    }

    /**
     * This constructor takes the view model before the fragment, the reverse of the two-argument
     * one, so check the order when calling it.
     */
    public HotelOverviewClickListener(final HotelOverviewViewModel bottomPanel, final HotelOverviewFragment container, final int classId) {
        this.classId = classId;
        this.targetId = bottomPanel;
        this.sourceId = container;
    }

    @Override
    public final void onClick(final View view) {
        switch (this.classId) {
            case 1: {
                HotelOverviewFragment.onAddReviewClick(this.sourceId, this.targetId, view);
                break;
            }
            case 0: {
                HotelOverviewFragment.onVisaInfoClick(this.sourceId, this.targetId, view);
                break;
            }
            default: {
                final HotelOverviewViewModel targetId = this.targetId;
                HotelOverviewFragment.onBottomButtonClick(this.sourceId, targetId, view);
                break;
            }
        }
    }
}
