/*
 * Callbacks for filter picks, price-range picks and filter removals; the two shorter
 * filterSelected overloads fill in the missing arguments and forward to the four-argument form.
 */
package com.ub.onlinetours.ui.hotelsearch.interfaces;

import com.ub.onlinetours.di.services.api.models.response.RangeParams;

import com.ub.onlinetours.di.services.api.models.response.SearchByIdResponseModel;

public interface IFilterChooseListener {

    void filterSelected(String key, Object value, Boolean isSelected, String paramType);

    /** A pick without a checked state or a parameter type. */
    default void filterSelected(String key, Object value) {
        // For example, filterSelected(key, value) becomes filterSelected(key, value, null, ""), so
        // the checked state arrives as null.
        filterSelected(key, value, null, "");
    }

    /** A pick without a parameter type. */
    default void filterSelected(String key, Object value, Boolean isSelected) {
        filterSelected(key, value, isSelected, "");
    }
    void filterPriceSelected(String filterKey, RangeParams filterValue,
                                     PriceType filterType);
    void filterRemoved(String filterKey, String filterValue);

}
