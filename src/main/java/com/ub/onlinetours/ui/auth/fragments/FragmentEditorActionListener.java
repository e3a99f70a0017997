/*
 * Editor-action listener shared by two fragments: index 0 sends the action to
 * AddChangePhoneOrEmailFragment, any other index to AuthSignInFragment, and the handler's boolean
 * is returned as the consumed flag.
 */
package com.ub.onlinetours.ui.auth.fragments;

import android.view.KeyEvent;
import android.widget.TextView;

import moxy.MvpAppCompatFragment;

public final class FragmentEditorActionListener implements TextView.OnEditorActionListener {

    public final int index;
    public final MvpAppCompatFragment fragment;

    public FragmentEditorActionListener(MvpAppCompatFragment fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public final boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        switch (index) {
            case 0:
                // The index must match the fragment type passed in, or this cast throws
                // ClassCastException.
                return AddChangePhoneOrEmailFragment.onSendEditorAction((AddChangePhoneOrEmailFragment) fragment, view, actionId, event);
            default:
                return AuthSignInFragment.onSendAction((AuthSignInFragment) fragment, view, actionId, event);
        }
    }

}
