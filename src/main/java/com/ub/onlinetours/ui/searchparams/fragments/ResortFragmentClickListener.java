/*
 * Routes clicks to one of four static ResortFragment handlers, chosen by the kind fixed at
 * construction, and passes the clicked view through unchanged.
 */
package com.ub.onlinetours.ui.searchparams.fragments;

import android.view.View;

public final class ResortFragmentClickListener implements View.OnClickListener {
    public final int kind;
    public final ResortFragment fragment;

    public ResortFragmentClickListener(ResortFragment resortFragment, int i) {
        this.kind = i;
        this.fragment = resortFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                ResortFragment.onCloseClick(this.fragment, view);
                return;
            case 1:
                ResortFragment.onSearchClick(this.fragment, view);
                return;
            case 2:
                ResortFragment.onApplyClick(this.fragment, view);
                return;
            // Any kind outside 0 to 2, for example 3 or -1, lands here and triggers the reset
            // handler.
            default:
                ResortFragment.onResetClick(this.fragment, view);
                return;
        }
    }
}
