/*
 * Function0 adapter bound to one AuthBottomSheetFragment. When invoked, its lambdaId chooses which
 * static fragment factory runs.
 */
package com.ub.onlinetours.ui.auth;

import kotlin.jvm.functions.Function0;

public final class AuthBottomSheetLambda0 implements Function0 {
    public final int lambdaId;
    public final AuthBottomSheetFragment fragment;

    public AuthBottomSheetLambda0(AuthBottomSheetFragment authBottomSheetFragment, int i) {
        this.lambdaId = i;
        this.fragment = authBottomSheetFragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.lambdaId;
        AuthBottomSheetFragment authBottomSheetFragment = this.fragment;
        // Id 0 returns the result of createPresenter. Any other id, for example 1 or 3, takes the
        // default and returns the result of createViewPagerAdapter.
        switch (i) {
            case 0:
                return AuthBottomSheetFragment.createPresenter(authBottomSheetFragment);
            default:
                return AuthBottomSheetFragment.createViewPagerAdapter(authBottomSheetFragment);
        }
    }
}
