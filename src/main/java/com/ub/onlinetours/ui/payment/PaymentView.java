/*
 * Lists the callbacks a payment screen offers its presenter: attaching payment data, success or
 * failure fragments, a dialog built from TransactionInfo, an expired-data error and progress
 * states, on top of BaseProgressView.
 */
package com.ub.onlinetours.ui.payment;

import app.account.BaseProgressView;

import com.ub.onlinetours.di.services.api.models.response.TransactionInfo;

import org.jetbrains.annotations.NotNull;

public interface PaymentView extends BaseProgressView {
    void attachFailureFragment(@NotNull String message);

    void attachSuccessFragment();

    void onAttachPayment(@NotNull PaymentViewModel paymentViewModel);

    void onDataExpiredError();

    @Override
    void onHideProgressDialog();

    void onShowProgressBar(boolean loading);

    @Override
    void onShowProgressDialog();

    void showThreeDsDialog(@NotNull TransactionInfo threeDsDialogData);

    @Override
    void updateFavoritesCounter(int count);
}
