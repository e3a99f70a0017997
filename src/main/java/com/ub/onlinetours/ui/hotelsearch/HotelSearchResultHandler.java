/*
 * Adapts fragment result callbacks, which deliver a String request key and a Bundle, to
 * HotelSearchFragment handlers chosen by classId: 0 handles a search change, 1 an applied filter,
 * 2 a sort change, 3 a successful auth, 4 a closed overview, 5 an applied fast filter, and any
 * other value a closed map. The chosen handler's return value is returned from invoke.
 */
package com.ub.onlinetours.ui.hotelsearch;

import android.os.Bundle;

import kotlin.jvm.functions.Function2;

public final class HotelSearchResultHandler implements Function2
{
    public final int classId;
    public final HotelSearchFragment sourceId;

    public HotelSearchResultHandler(final HotelSearchFragment sourceId, final int classId) {
        this.classId = classId;
        this.sourceId = sourceId;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        switch (this.classId) {
            default: {
                // The arguments are cast without checks, so a wrong type throws ClassCastException
                // before the handler runs.
                return HotelSearchFragment.onMapCloseResult(this.sourceId, (String)o, (Bundle)o2);
            }
            case 5: {
                return HotelSearchFragment.onApplyFastFilterResult(this.sourceId, (String)o, (Bundle)o2);
            }
            case 4: {
                return HotelSearchFragment.onOverviewCloseResult(this.sourceId, (String)o, (Bundle)o2);
            }
            case 3: {
                return HotelSearchFragment.onSuccessAuthResult(this.sourceId, (String)o, (Bundle)o2);
            }
            case 2: {
                return HotelSearchFragment.onSortChangeResult(this.sourceId, (String)o, (Bundle)o2);
            }
            case 1: {
                return HotelSearchFragment.onApplyFilterResult(this.sourceId, (String)o, (Bundle)o2);
            }
            case 0: {
                return HotelSearchFragment.onSearchChangeResult(this.sourceId, (String)o, (Bundle)o2);
            }
        }
    }
}
