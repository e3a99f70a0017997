/*
 * Moxy view contract for the travellers dialog: dismissing it, date and passport field errors, and
 * a general error.
 */
package com.ub.onlinetours.ui.orderdetail.presenter.travelles;

import moxy.MvpView;

public interface OrderDetailsTravellersView extends MvpView {
    void dismissDialog();

    void dateInputError(String dateErrorString);

    void passportInputError(String passportErrorString);

    void showCommonError();
}
