/*
 * Lets one object serve AuthEnterCodeFragment as both an activity-result callback and a
 * fragment-result listener, forwarding each result unchanged to the matching static fragment
 * handler.
 */
package com.ub.onlinetours.ui.auth.fragments;

import android.os.Bundle;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.fragment.app.FragmentResultListener;

public final class AuthEnterCodeResultListener implements ActivityResultCallback<ActivityResult>, FragmentResultListener {

    public final AuthEnterCodeFragment fragment;

    public AuthEnterCodeResultListener(AuthEnterCodeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onActivityResult(ActivityResult result) {
        AuthEnterCodeFragment.onActivityResult(fragment, result);
    }

    @Override
    public final void onFragmentResult(String requestKey, Bundle result) {
        // No filtering by requestKey happens here; every key this listener is registered under
        // reaches onCaptchaResult.
        AuthEnterCodeFragment.onCaptchaResult(fragment, requestKey, result);
    }

}
