/*
 * Routes a view click to one of three HotelOverviewFragment handlers, chosen by the classId given
 * at construction: 0 goes to the favorite click, 1 goes to the reviews click, and any other value
 * goes to the rating reviews click.
 */
package com.ub.onlinetours.ui.hoteloverview;

import android.view.View;

public final class HotelOverviewActionListener implements View.OnClickListener
{
    public final int classId;
    public final HotelOverviewFragment sourceId;

    public HotelOverviewActionListener(final HotelOverviewFragment sourceId, final int classId) {
        this.classId = classId;
        this.sourceId = sourceId;
    }

    @Override
    public final void onClick(final View view) {
        switch (this.classId) {
            case 0: {
                HotelOverviewFragment.onFavoriteClick(this.sourceId, view);
                break;
            }
            default: {
                HotelOverviewFragment.onRatingReviewsClick(this.sourceId, view);
                break;
            }
            case 1: {
                HotelOverviewFragment.onReviewsClick(this.sourceId, view);
                break;
            }
        }
    }
}
