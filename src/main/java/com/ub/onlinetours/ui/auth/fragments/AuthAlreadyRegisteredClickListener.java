/*
 * Dispatches a click to one of four static AuthAlreadyRegisteredFragment handlers chosen by the
 * construction index: 0 previous page, 1 reset, 2 back, otherwise captcha.
 */
package com.ub.onlinetours.ui.auth.fragments;

import android.view.View;

public final class AuthAlreadyRegisteredClickListener implements View.OnClickListener {

    public final int index;
    public final AuthAlreadyRegisteredFragment fragment;

    public AuthAlreadyRegisteredClickListener(AuthAlreadyRegisteredFragment fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (index) {
            case 0:
                AuthAlreadyRegisteredFragment.onPrevPageClick(fragment, view);
                return;
            case 1:
                AuthAlreadyRegisteredFragment.onResetClick(fragment, view);
                return;
            case 2:
                AuthAlreadyRegisteredFragment.onBackClick(fragment, view);
                return;
            // The default catches 3 and any other unlisted value, so an out-of-range index runs
            // the captcha handler instead of being ignored.
            default:
                AuthAlreadyRegisteredFragment.onCaptchaClick(fragment, view);
                return;
        }
    }

}
