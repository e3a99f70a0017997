package com.ub.onlinetours.ui.base;

import moxy.MvpView;

/**
 * Views extending this must handle progress dialog and favorites counter callbacks.
 */
public interface BaseView extends MvpView {
    void onShowProgressDialog();

    void onHideProgressDialog();

    void updateFavoritesCounter(int count);
}
