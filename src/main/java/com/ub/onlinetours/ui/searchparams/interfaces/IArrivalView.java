/*
 * Adds one call to BaseView and ArrivalsView: delivering arrival items, an empty-container flag
 * and a ticket type string to the view.
 */
package com.ub.onlinetours.ui.searchparams.interfaces;

import com.ub.onlinetours.ui.base.BaseView;

import app.mvp.views.ArrivalsView;

import com.ub.onlinetours.ui.searchparams.models.IArrivalItem;

import java.util.List;

public interface IArrivalView extends BaseView, ArrivalsView {
    void onLoadArrivals(List<? extends IArrivalItem> data, boolean needShowEmptyContainer, String ticketType);
}
