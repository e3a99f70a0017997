/*
 * Callbacks the subscribe-to-price presenter drives; SubscribeToPriceView$$State relays these and
 * the progress and counter calls.
 */
package com.ub.onlinetours.ui.subscribe.toprice.presenter;

import r8.SubscribeToPriceViewModel;

import com.ub.onlinetours.ui.base.BaseView;

public interface SubscribeToPriceView extends BaseView {

    void update(SubscribeToPriceViewModel viewModel);
    void showSnackBarNotification(String message);
    void showErrorDialog(String message);
    void showNetworkErrorDialog();
}
