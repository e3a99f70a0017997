/*
 * Adapts two AuthSignInFragment URL-opening methods to a Kotlin Function1. Index 0 calls
 * openReplacementUrlSecond, any other index calls openReplacementUrlFirst, and the called method's
 * result is returned as the function's value.
 */
package com.ub.onlinetours.ui.auth.fragments;

import com.ub.onlinetours.ui.main.help.models.Replacements;

import kotlin.jvm.functions.Function1;

public final class AuthSignInReplacementsFunction implements Function1 {

    public final int index;
    public final AuthSignInFragment fragment;

    public AuthSignInReplacementsFunction(AuthSignInFragment fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj) {
        // The cast runs before the switch, so a wrong argument type throws ClassCastException
        // whatever the index; null passes.
        Replacements replacements = (Replacements) obj;
        switch (index) {
            case 0:
                return AuthSignInFragment.openReplacementUrlSecond(fragment, replacements);
            default:
                return AuthSignInFragment.openReplacementUrlFirst(fragment, replacements);
        }
    }

}
