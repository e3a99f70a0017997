/*
 * Function2 adapter bound to one AddChangeBottomSheetFragment. It forwards a request key and a
 * Bundle to one of two fragment result handlers, chosen by lambdaId.
 */
package com.ub.onlinetours.ui.auth;

import android.os.Bundle;

import kotlin.jvm.functions.Function2;

public final class AddChangeBottomSheetLambda2 implements Function2 {

    public final int lambdaId;
    public final AddChangeBottomSheetFragment fragment;

    public AddChangeBottomSheetLambda2(AddChangeBottomSheetFragment addChangeBottomSheetFragment, int i) {
        this.lambdaId = i;
        this.fragment = addChangeBottomSheetFragment;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.lambdaId;
        // The casts require a String first and a Bundle second; other types throw
        // ClassCastException, while null passes through.
        String requestKey = (String) obj;
        Bundle bundle = (Bundle) obj2;
        AddChangeBottomSheetFragment addChangeBottomSheetFragment = this.fragment;
        // Id 0 goes to onSuccessResult; any other id reaches onErrorResult.
        switch (i) {
            case 0:
                return AddChangeBottomSheetFragment.onSuccessResult(addChangeBottomSheetFragment, requestKey, bundle);
            default:
                return AddChangeBottomSheetFragment.onErrorResult(addChangeBottomSheetFragment, requestKey, bundle);
        }
    }
}
