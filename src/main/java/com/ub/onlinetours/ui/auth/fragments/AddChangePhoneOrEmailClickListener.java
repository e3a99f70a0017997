/*
 * Sends a click to AddChangePhoneOrEmailFragment's request-code or clear handler, depending on the
 * index stored at construction.
 */
package com.ub.onlinetours.ui.auth.fragments;

import android.view.View;

public final class AddChangePhoneOrEmailClickListener implements View.OnClickListener {

    public final int index;
    public final AddChangePhoneOrEmailFragment fragment;

    public AddChangePhoneOrEmailClickListener(AddChangePhoneOrEmailFragment fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (index) {
            case 0:
                AddChangePhoneOrEmailFragment.onRequestCodeClick(fragment, view);
                return;
            // Any index besides 0 lands here, so only 0 requests a code and every other value
            // clears.
            default:
                AddChangePhoneOrEmailFragment.onClearClick(fragment, view);
                return;
        }
    }

}
