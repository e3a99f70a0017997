/*
 * View contract for the search-filter screen: callers push the filter list, the selected filters,
 * the apply-button count with its search type, and the loader-button state.
 */
package com.ub.onlinetours.ui.hotelsearch.interfaces;

import com.ub.onlinetours.ui.base.BaseView;
import com.ub.onlinetours.ui.filters.dialogs.SearchType;

import java.util.ArrayList;
import java.util.List;

public interface IHotelSearchFilterView extends BaseView {

    void onUpdateList(List filterList);
    void updateApplyButton(int count, SearchType searchType);
    void onUpdateSelectedFilters(ArrayList<Object> filterList);
    void setLoaderButton(boolean isShow);

}
