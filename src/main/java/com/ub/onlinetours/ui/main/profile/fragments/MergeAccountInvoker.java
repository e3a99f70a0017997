/*
 * Adapts a fragment callback to a no-argument Kotlin function. It holds a profile holder fragment
 * and merge account data. invoke picks one of two static fragment methods by variant, passes both
 * values along and returns that method's result.
 */
package com.ub.onlinetours.ui.main.profile.fragments;

import com.ub.onlinetours.di.services.api.models.response.MergeAccountData;

import kotlin.jvm.functions.Function0;

public final class MergeAccountInvoker implements Function0 {
    // Selects which fragment callback this instance forwards to.
    public final int variant;
    public final ProfileHolderFragment fragment;
    public final MergeAccountData data;

    public MergeAccountInvoker(ProfileHolderFragment profileHolderFragment, MergeAccountData mergeAccountData, int variant) {
        this.variant = variant;
        this.fragment = profileHolderFragment;
        this.data = mergeAccountData;
    }

    @Override
    public final Object invoke() {
        MergeAccountData mergeAccountData = this.data;
        ProfileHolderFragment profileHolderFragment = this.fragment;
        // Variant 0 maps to onRemoveMerge; any other value, not only 1, falls through to
        // onMergeCompleted.
        switch (this.variant) {
            case 0:
                return ProfileHolderFragment.onRemoveMerge(profileHolderFragment, mergeAccountData);
            default:
                return ProfileHolderFragment.onMergeCompleted(profileHolderFragment, mergeAccountData);
        }
    }
}
