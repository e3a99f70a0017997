/*
 * Declares the callbacks a presenter invokes on the registration screen: progress dialogs,
 * captcha, code confirm, resend and block, already-registered and code-resent notices, delivery of
 * a non-null profile summary, state updates with a non-null SignInState, and launching the SMS
 * consent Intent.
 */
package app.auth.view;

import android.content.Intent;

import com.ub.onlinetours.di.services.api.models.response.ProfileSummaryResponse;
import com.ub.onlinetours.ui.auth.presenters.SignInState;

import org.jetbrains.annotations.NotNull;

import app.account.BaseProgressView;

public interface RegistrationView extends BaseProgressView {

    void updateData(@NotNull SignInState state);

    @Override
    void onShowProgressDialog();
    @Override
    void onHideProgressDialog();

    void onShowCaptcha();

    void onConfirmCode();

    void onResendCode();

    void onAlreadyRegistered();

    void onCodeResended();

    void onBlockCode();

    void onGetSummary(@NotNull ProfileSummaryResponse response);

    /**
     * SMS CONSENT
     */
    void launchSmsConsentIntent(@NotNull Intent intent);

    @Override
    void updateFavoritesCounter(int count);
}
