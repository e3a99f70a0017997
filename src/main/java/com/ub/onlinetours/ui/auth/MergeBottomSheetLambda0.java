/*
 * Function0 adapter bound to one MergeBottomSheetFragment. Its lambdaId decides which static
 * fragment factory runs on each invocation.
 */
package com.ub.onlinetours.ui.auth;

import kotlin.jvm.functions.Function0;

public final class MergeBottomSheetLambda0 implements Function0 {

    public final int lambdaId;
    public final MergeBottomSheetFragment fragment;

    public MergeBottomSheetLambda0(MergeBottomSheetFragment mergeBottomSheetFragment, int i) {
        this.lambdaId = i;
        this.fragment = mergeBottomSheetFragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.lambdaId;
        MergeBottomSheetFragment mergeBottomSheetFragment = this.fragment;
        // Id 0 returns the result of createPresenter. Every other id, such as 1 or 4, falls to the
        // default and returns the result of createViewPagerAdapter.
        switch (i) {
            case 0:
                return MergeBottomSheetFragment.createPresenter(mergeBottomSheetFragment);
            default:
                return MergeBottomSheetFragment.createViewPagerAdapter(mergeBottomSheetFragment);
        }
    }
}
