/*
 * Function0 adapter bound to one AddChangeBottomSheetFragment. Its lambdaId picks which static
 * fragment method runs when the adapter is invoked.
 */
package com.ub.onlinetours.ui.auth;

import kotlin.jvm.functions.Function0;

public final class AddChangeBottomSheetLambda0 implements Function0 {

    public final int lambdaId;
    public final AddChangeBottomSheetFragment fragment;

    public AddChangeBottomSheetLambda0(AddChangeBottomSheetFragment addChangeBottomSheetFragment, int i) {
        this.lambdaId = i;
        this.fragment = addChangeBottomSheetFragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.lambdaId;
        AddChangeBottomSheetFragment addChangeBottomSheetFragment = this.fragment;
        // Id 0 returns the result of createPresenter. Every other id, such as 1 or 7, falls to the
        // default and returns the result of createVpAdapter.
        switch (i) {
            case 0:
                return AddChangeBottomSheetFragment.createPresenter(addChangeBottomSheetFragment);
            default:
                return AddChangeBottomSheetFragment.createVpAdapter(addChangeBottomSheetFragment);
        }
    }
}
