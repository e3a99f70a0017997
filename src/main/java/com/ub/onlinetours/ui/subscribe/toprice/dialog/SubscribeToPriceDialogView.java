/*
 * Lists the callbacks a subscribe-to-price dialog screen must handle: contact prefill, input and
 * notification errors, button and loader state, not-found and network error dialogs, and a success
 * message. It also keeps the progress and favourites callbacks of BaseProgressView.
 */
package com.ub.onlinetours.ui.subscribe.toprice.dialog;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.account.BaseProgressView;

public interface SubscribeToPriceDialogView extends BaseProgressView {
    @Override // app.account.BaseProgressView
    void onHideProgressDialog();

    @Override // app.account.BaseProgressView
    void onShowProgressDialog();

    /**
     * Either contact may be null, so implementations must cope with a missing email or phone.
     */
    void setContacts(@Nullable String email, @Nullable String phone);

    void setErrorNotification(@NotNull String title, @NotNull String message);

    /**
     * Both texts are non-null, so a field that has no error still needs a string passed for it.
     */
    void setInputError(@NotNull String emailError, @NotNull String phoneError);

    void setStateButton(boolean enabled);

    void setStateLoader(boolean visible);

    void showErrorNotFoundDialog(@NotNull String title, @NotNull String message);

    void showNetworkErrorDialog();

    void success(@NotNull String title, @NotNull String message);

    @Override // app.account.BaseProgressView
    void updateFavoritesCounter(int count);
}
