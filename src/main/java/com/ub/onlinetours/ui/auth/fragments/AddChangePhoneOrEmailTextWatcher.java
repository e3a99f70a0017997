/*
 * On each text change, resets the fragment's etEmail helper and state, then passes the new text to
 * the presenter's updateEmail.
 */
package com.ub.onlinetours.ui.auth.fragments;

import com.ub.utils.SimpleTextWatcher;

public final class AddChangePhoneOrEmailTextWatcher extends SimpleTextWatcher {

    public final AddChangePhoneOrEmailFragment fragment;

    public AddChangePhoneOrEmailTextWatcher(AddChangePhoneOrEmailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onTextChanged(CharSequence text, int start, int before, int count) {
        fragment.getBinding().etEmail.resetHelperAndState();
        // String.valueOf turns a null text into "null" instead of throwing.
        fragment.getPresenter().updateEmail(String.valueOf(text));
    }

}
