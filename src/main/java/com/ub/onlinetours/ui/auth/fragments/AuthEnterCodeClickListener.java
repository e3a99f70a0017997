/*
 * One click listener class for three AuthEnterCodeFragment buttons; the index set at construction
 * selects retry captcha (0), cancel (1) or clear code (anything else).
 */
package com.ub.onlinetours.ui.auth.fragments;

import android.view.View;

public final class AuthEnterCodeClickListener implements View.OnClickListener {

    public final int index;
    public final AuthEnterCodeFragment fragment;

    public AuthEnterCodeClickListener(AuthEnterCodeFragment fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (index) {
            case 0:
                AuthEnterCodeFragment.onRetryCaptchaClick(fragment, view);
                return;
            case 1:
                AuthEnterCodeFragment.onCancelClick(fragment, view);
                return;
            // Index 2 and all values outside 0 and 1 reach onClearCodeClick.
            default:
                AuthEnterCodeFragment.onClearCodeClick(fragment, view);
                return;
        }
    }

}
