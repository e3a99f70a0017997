/*
 * Adds three calls to BaseView and SearchTypeView: a search change, a change to a hotel given its
 * id and default departure id, and setting a TypeSearch.
 */
package com.ub.onlinetours.ui.searchparams.interfaces;

import com.ub.onlinetours.ui.base.BaseView;

import app.mvp.views.SearchTypeView;
import com.ub.onlinetours.ui.searchparams.dialogs.TypeSearch;

public interface ToursSearchBottomDialogView extends BaseView, SearchTypeView {    void onSearchChange();

    void onSearchChangeToHotel(int hotelId, String DefaultDepartureId);

    void setTypeSearch(TypeSearch typeSearch);
}
