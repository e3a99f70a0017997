/*
 * Click listener bound to one AlreadyAuthBottomSheetFragment. It routes each click, together with
 * the clicked view, to one of three static fragment handlers selected by lambdaId.
 */
package com.ub.onlinetours.ui.auth;

import android.view.View;

public final class AuthClickListener implements View.OnClickListener {

    public final int lambdaId;
    public final AlreadyAuthBottomSheetFragment fragment;

    public AuthClickListener(AlreadyAuthBottomSheetFragment alreadyAuthBottomSheetFragment, int i) {
        this.lambdaId = i;
        this.fragment = alreadyAuthBottomSheetFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.lambdaId;
        AlreadyAuthBottomSheetFragment alreadyAuthBottomSheetFragment = this.fragment;
        // Id 0 runs onBackClick and id 1 runs onActionClick. Any other id, for example 2 or 9,
        // runs onDismissClick.
        switch (i) {
            case 0:
                AlreadyAuthBottomSheetFragment.onBackClick(alreadyAuthBottomSheetFragment, view);
                break;
            case 1:
                AlreadyAuthBottomSheetFragment.onActionClick(alreadyAuthBottomSheetFragment, view);
                break;
            default:
                AlreadyAuthBottomSheetFragment.onDismissClick(alreadyAuthBottomSheetFragment, view);
                break;
        }
    }
}
