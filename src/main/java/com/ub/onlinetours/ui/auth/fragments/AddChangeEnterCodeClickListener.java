/*
 * Routes a click to one of two static AddChangeEnterCodeFragment handlers, picked by the index
 * fixed at construction.
 */
package com.ub.onlinetours.ui.auth.fragments;

import android.view.View;

public final class AddChangeEnterCodeClickListener implements View.OnClickListener {

    public final int index;
    public final AddChangeEnterCodeFragment fragment;

    public AddChangeEnterCodeClickListener(AddChangeEnterCodeFragment fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (index) {
            case 0:
                AddChangeEnterCodeFragment.onCloseClick(fragment, view);
                return;
            // Every index other than 0, not just 1, runs onBackClick.
            default:
                AddChangeEnterCodeFragment.onBackClick(fragment, view);
                return;
        }
    }

}
