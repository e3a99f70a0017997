/*
 * Runs AuthSignInFragment's start-consent handler for index 0 and its close handler for any other
 * index; the index is fixed per listener.
 */
package com.ub.onlinetours.ui.auth.fragments;

import android.view.View;

public final class AuthSignInClickListener implements View.OnClickListener {

    public final int index;
    public final AuthSignInFragment fragment;

    public AuthSignInClickListener(AuthSignInFragment fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (index) {
            case 0:
                AuthSignInFragment.onStartConsentClick(fragment, view);
                return;
            // Negative or large indexes also close, since only 0 is matched explicitly.
            default:
                AuthSignInFragment.onCloseClick(fragment, view);
                return;
        }
    }

}
