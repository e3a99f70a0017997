/*
 * Supplies what a HotelOverviewFragment factory method returns, choosing the factory by classId: 0
 * gives the rich content adapter, 1 the presenter, 2 the review card adapter, 3 the review
 * decoration, 4 the images adapter, and any other value the review card scroll listener.
 */
package com.ub.onlinetours.ui.hoteloverview;

import kotlin.jvm.functions.Function0;

public final class HotelOverviewSupplier implements Function0
{
    public final int classId;
    public final HotelOverviewFragment sourceId;

    public HotelOverviewSupplier(final HotelOverviewFragment sourceId, final int classId) {
        this.classId = classId;
        this.sourceId = sourceId;
    }

    @Override
    public final Object invoke() {
        final int classId = this.classId;
        final HotelOverviewFragment hotelOverviewFragment = this.sourceId;
        switch (classId) {
            default: {
                return HotelOverviewFragment.provideReviewCardScrollListener(hotelOverviewFragment);
            }
            case 4: {
                return HotelOverviewFragment.provideImagesAdapter(hotelOverviewFragment);
            }
            case 3: {
                return HotelOverviewFragment.provideReviewDecoration(hotelOverviewFragment);
            }
            case 2: {
                return HotelOverviewFragment.provideReviewCardAdapter(hotelOverviewFragment);
            }
            case 1: {
                return HotelOverviewFragment.providePresenter(hotelOverviewFragment);
            }
            case 0: {
                return HotelOverviewFragment.provideRichContentAdapter(hotelOverviewFragment);
            }
        }
    }
}
