/*
 * Extends BaseView and ResortsView with two calls: showing a loaded ResortResponce and removing
 * the last selected item.
 */
package com.ub.onlinetours.ui.searchparams.interfaces;

import com.ub.onlinetours.di.services.api.models.response.ResortResponce;
import com.ub.onlinetours.ui.base.BaseView;

import app.mvp.views.ResortsView;

public interface IResortView extends BaseView, ResortsView {
    void onLoadResorts(ResortResponce resortResponce);

    void onRemoveLastSelectedItem();
}
