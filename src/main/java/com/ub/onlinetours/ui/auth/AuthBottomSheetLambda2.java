/*
 * Function2 adapter bound to one AuthBottomSheetFragment. It passes a request key and a Bundle to
 * one of two static result handlers, picked by lambdaId.
 */
package com.ub.onlinetours.ui.auth;

import android.os.Bundle;

import kotlin.jvm.functions.Function2;

public final class AuthBottomSheetLambda2 implements Function2 {
    public final int lambdaId;
    public final AuthBottomSheetFragment fragment;

    public AuthBottomSheetLambda2(AuthBottomSheetFragment authBottomSheetFragment, int i) {
        this.lambdaId = i;
        this.fragment = authBottomSheetFragment;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.lambdaId;
        // The arguments must be a String and then a Bundle; any other type throws
        // ClassCastException, while null is allowed through.
        String requestKey = (String) obj;
        Bundle bundle = (Bundle) obj2;
        AuthBottomSheetFragment authBottomSheetFragment = this.fragment;
        // Id 0 calls onAuthSuccessResult; every other id calls onResendResult.
        switch (i) {
            case 0:
                return AuthBottomSheetFragment.onAuthSuccessResult(authBottomSheetFragment, requestKey, bundle);
            default:
                return AuthBottomSheetFragment.onResendResult(authBottomSheetFragment, requestKey, bundle);
        }
    }
}
