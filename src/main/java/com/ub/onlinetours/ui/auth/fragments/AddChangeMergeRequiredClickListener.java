/*
 * Maps a click to one of four static AddChangeMergeRequiredFragment handlers, chosen by the index
 * given at construction: 0 close, 1 back, 2 reject, any other accept.
 */
package com.ub.onlinetours.ui.auth.fragments;

import android.view.View;

public final class AddChangeMergeRequiredClickListener implements View.OnClickListener {

    public final int index;
    public final AddChangeMergeRequiredFragment fragment;

    public AddChangeMergeRequiredClickListener(AddChangeMergeRequiredFragment fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (index) {
            case 0:
                AddChangeMergeRequiredFragment.onCloseClick(fragment, view);
                return;
            case 1:
                AddChangeMergeRequiredFragment.onBackClick(fragment, view);
                return;
            case 2:
                AddChangeMergeRequiredFragment.onRejectClick(fragment, view);
                return;
            // The default branch covers 3 and every other unlisted index, so a wrong index
            // triggers onAcceptClick, not a no-op.
            default:
                AddChangeMergeRequiredFragment.onAcceptClick(fragment, view);
                return;
        }
    }

}
