/*
 * Clears etEmail's helper and state, then forwards every changed text to AuthSignInFragment's
 * presenter via updateEmail, so the presenter gets each edit.
 */
package com.ub.onlinetours.ui.auth.fragments;

import com.ub.utils.SimpleTextWatcher;

public final class AuthSignInTextWatcher extends SimpleTextWatcher {

    public final AuthSignInFragment fragment;

    public AuthSignInTextWatcher(AuthSignInFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onTextChanged(CharSequence text, int start, int before, int count) {
        fragment.getBinding().etEmail.resetHelperAndState();
        fragment.getPresenter().updateEmail(String.valueOf(text));
    }

}
