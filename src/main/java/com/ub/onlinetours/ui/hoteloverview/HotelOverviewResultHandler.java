/*
 * Adapts fragment result callbacks, which deliver a request key and a Bundle, to
 * HotelOverviewFragment handlers chosen by classId: 0 handles auth completion for adding to
 * favorites, 1 handles auth completion, 2 handles a search change, and any other value handles a
 * completed review. The chosen handler's return value is returned from invoke.
 */
package com.ub.onlinetours.ui.hoteloverview;

import android.os.Bundle;

import kotlin.jvm.functions.Function2;

public final class HotelOverviewResultHandler implements Function2
{
    public final int classId;
    public final HotelOverviewFragment sourceId;

    public HotelOverviewResultHandler(final HotelOverviewFragment sourceId, final int classId) {
        this.classId = classId;
        this.sourceId = sourceId;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        final int classId = this.classId;
        // These casts throw ClassCastException before any handler runs if the caller passes
        // anything other than a String and a Bundle.
        final String requestKey = (String)o;
        final Bundle bundle = (Bundle)o2;
        final HotelOverviewFragment hotelOverviewFragment = this.sourceId;
        switch (classId) {
            default: {
                return HotelOverviewFragment.onAddReviewComplete(hotelOverviewFragment, requestKey, bundle);
            }
            case 2: {
                return HotelOverviewFragment.onSearchChangeResult(hotelOverviewFragment, requestKey, bundle);
            }
            case 1: {
                return HotelOverviewFragment.onAuthCompleteResult(hotelOverviewFragment, requestKey, bundle);
            }
            case 0: {
                return HotelOverviewFragment.onAddToFavoriteAuthComplete(hotelOverviewFragment, requestKey, bundle);
            }
        }
    }
}
