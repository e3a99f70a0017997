/*
 * Adds two calls to BaseView and SearchParamsView: setting a list of AgeViewModel entries and
 * accepting a SearchViewModel pushed by the presenter.
 */
package com.ub.onlinetours.ui.searchparams.interfaces;

import com.ub.onlinetours.ui.base.BaseView;

import app.mvp.views.SearchParamsView;
import com.ub.onlinetours.ui.searchparams.models.AgeViewModel;
import com.ub.onlinetours.ui.searchparams.models.SearchViewModel;

import java.util.List;

public interface ITouristsView extends BaseView, SearchParamsView {
    void setAgeList(List<AgeViewModel> ageList);

    void accept(SearchViewModel viewModel);
}
