/*
 * Forwards a (String, Bundle) result callback to one of three static ToursListFragment handlers
 * picked by the constructor's type: filters for 0, sorting for 1 and search for any other value,
 * returning that handler's result.
 */
package com.ub.onlinetours.ui.tourslist;

import android.os.Bundle;

import kotlin.jvm.functions.Function2;

public final class ToursListBundleAdapter implements Function2 {
    public final int type;
    public final ToursListFragment fragment;

    public ToursListBundleAdapter(ToursListFragment toursListFragment, int i) {
        this.type = i;
        this.fragment = toursListFragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Non-null arguments of any other type make these casts throw ClassCastException.
        String str = (String) obj;
        Bundle bundle = (Bundle) obj2;
        switch (this.type) {
            case 0:
                return ToursListFragment.onFiltersResult(this.fragment, str, bundle);
            case 1:
                return ToursListFragment.onSortingResult(this.fragment, str, bundle);
            default:
                return ToursListFragment.onSearchResult(this.fragment, str, bundle);
        }
    }
}
