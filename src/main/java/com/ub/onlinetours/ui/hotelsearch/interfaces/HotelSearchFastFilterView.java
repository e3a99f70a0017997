/*
 * View contract for the fast-filter screen: it receives the current filter list.
 */
package com.ub.onlinetours.ui.hotelsearch.interfaces;

import java.util.List;

import moxy.MvpView;

public interface HotelSearchFastFilterView extends MvpView {

    void onUpdateList(List filterList);

}
