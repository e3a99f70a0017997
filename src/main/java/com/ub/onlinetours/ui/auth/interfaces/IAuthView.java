package com.ub.onlinetours.ui.auth.interfaces;

import android.content.Intent;

import com.ub.onlinetours.di.services.api.models.response.ProfileSummaryResponse;
import com.ub.onlinetours.ui.auth.presenters.SignInState;
import com.ub.onlinetours.ui.base.BaseView;

import app.auth.view.RegistrationView;

/**
 * The sign-in view (the older name of RegistrationView, with its code-sent step onGetCode). Argument-less
 * methods here replay through ids 0 and 7 to 12 of the shared command.
 */
public interface IAuthView extends BaseView, RegistrationView {

    void onGetCode();

    void onAlreadyRegistered();

    void onResendCode();

    void onBlockCode();

    void updateData(SignInState signInState);

    void onConfirmCode();

    void launchSmsConsentIntent(Intent intent);

    void onGetSummary(ProfileSummaryResponse profileSummaryResponse);
}
