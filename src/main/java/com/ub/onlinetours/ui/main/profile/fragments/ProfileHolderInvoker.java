/*
 * Adapts three fragment operations to a no-argument Kotlin function. invoke forwards the held
 * ProfileHolderFragment to the static method chosen by variant and returns its result.
 */
package com.ub.onlinetours.ui.main.profile.fragments;

import kotlin.jvm.functions.Function0;

public final class ProfileHolderInvoker implements Function0 {
    // Selects which fragment callback this instance forwards to.
    public final int variant;
    public final ProfileHolderFragment fragment;

    public ProfileHolderInvoker(ProfileHolderFragment profileHolderFragment, int variant) {
        this.variant = variant;
        this.fragment = profileHolderFragment;
    }

    @Override
    public final Object invoke() {
        int variant = this.variant;
        ProfileHolderFragment profileHolderFragment = this.fragment;
        // 0 opens the phone add sheet, 1 creates the presenter, and any other value creates the
        // profile adapter.
        switch (variant) {
            case 0:
                return ProfileHolderFragment.openPhoneAddSheet(profileHolderFragment);
            case 1:
                return ProfileHolderFragment.createPresenter(profileHolderFragment);
            default:
                return ProfileHolderFragment.createProfileAdapter(profileHolderFragment);
        }
    }
}
