/*
 * Function2 adapter bound to one MergeBottomSheetFragment. It forwards a request key and a Bundle
 * to one of two static result handlers, chosen by lambdaId.
 */
package com.ub.onlinetours.ui.auth;

import android.os.Bundle;

import kotlin.jvm.functions.Function2;

public final class MergeBottomSheetLambda2 implements Function2 {

    public final int lambdaId;
    public final MergeBottomSheetFragment fragment;

    public MergeBottomSheetLambda2(MergeBottomSheetFragment mergeBottomSheetFragment, int i) {
        this.lambdaId = i;
        this.fragment = mergeBottomSheetFragment;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.lambdaId;
        // Requires a String first and a Bundle second; other types throw ClassCastException, while
        // null values pass the casts.
        String requestKey = (String) obj;
        Bundle bundle = (Bundle) obj2;
        MergeBottomSheetFragment mergeBottomSheetFragment = this.fragment;
        // Id 0 calls onMergeSuccessResult; any other id calls onResendResult.
        switch (i) {
            case 0:
                return MergeBottomSheetFragment.onMergeSuccessResult(mergeBottomSheetFragment, requestKey, bundle);
            default:
                return MergeBottomSheetFragment.onResendResult(mergeBottomSheetFragment, requestKey, bundle);
        }
    }
}
