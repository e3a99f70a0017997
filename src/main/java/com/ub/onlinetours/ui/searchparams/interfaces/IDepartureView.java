/*
 * Adds one call to BaseView and DepartureListView: handing the view a list of DepartureViewModel
 * items.
 */
package com.ub.onlinetours.ui.searchparams.interfaces;

import com.ub.onlinetours.ui.base.BaseView;

import app.mvp.views.DepartureListView;

import com.ub.onlinetours.ui.searchparams.models.DepartureViewModel;

import java.util.List;

public interface IDepartureView extends BaseView, DepartureListView {
    void onUpdateDepartureList(List<DepartureViewModel> list);
}
