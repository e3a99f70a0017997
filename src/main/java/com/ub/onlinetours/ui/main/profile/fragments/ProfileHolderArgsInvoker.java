/*
 * Adapts fragment result callbacks to a two-argument Kotlin function. invoke casts its arguments
 * to a String request key and a Bundle, then forwards them with the held fragment to one of three
 * static handlers chosen by variant.
 */
package com.ub.onlinetours.ui.main.profile.fragments;

import android.os.Bundle;

import kotlin.jvm.functions.Function2;

public final class ProfileHolderArgsInvoker implements Function2 {
    // Selects which fragment result callback this instance forwards to.
    public final int variant;
    public final ProfileHolderFragment fragment;

    public ProfileHolderArgsInvoker(ProfileHolderFragment profileHolderFragment, int variant) {
        this.variant = variant;
        this.fragment = profileHolderFragment;
    }

    @Override
    public final Object invoke(Object key, Object result) {
        int variant = this.variant;
        String requestKey = (String) key;
        Bundle bundle = (Bundle) result;
        ProfileHolderFragment profileHolderFragment = this.fragment;
        // 0 goes to onAddChangeResult, 1 to onMergeResult, and every other value to
        // onLogoutResult.
        switch (variant) {
            case 0:
                return ProfileHolderFragment.onAddChangeResult(profileHolderFragment, requestKey, bundle);
            case 1:
                return ProfileHolderFragment.onMergeResult(profileHolderFragment, requestKey, bundle);
            default:
                return ProfileHolderFragment.onLogoutResult(profileHolderFragment, requestKey, bundle);
        }
    }
}
