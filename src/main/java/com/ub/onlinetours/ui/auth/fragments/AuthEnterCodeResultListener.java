package com.ub.onlinetours.ui.auth.fragments;

import android.os.Bundle;

import androidx.activity.result.ActivityResult;
import androidx.fragment.app.FragmentResultListener;

/**
 * One object serves both callback interfaces, so the fragment registers a single instance for
 * activity and captcha results.
 */
public final class AuthEnterCodeResultListener implements e.a_2, FragmentResultListener {

    public final AuthEnterCodeFragment fragment;

    public AuthEnterCodeResultListener(AuthEnterCodeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(Object result) {
        AuthEnterCodeFragment.onActivityResult(fragment, (ActivityResult) result);
    }

    @Override
    public final void c(Bundle result, String requestKey) {
        // The fragment method takes the request key first, so the arguments are passed in reversed
        // order.
        AuthEnterCodeFragment.onCaptchaResult(fragment, requestKey, result);
    }

}
