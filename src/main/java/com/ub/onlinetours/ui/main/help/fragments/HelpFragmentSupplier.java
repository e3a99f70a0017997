/*
 * Function0 adapter that, on invoke, returns a value built by a static HelpFragment lambda: type 0
 * returns the result of createPresenter$lambda$2 and any other type returns
 * createHelpAdapter$lambda$3.
 */
package com.ub.onlinetours.ui.main.help.fragments;

import kotlin.jvm.functions.Function0;

public final class HelpFragmentSupplier implements Function0 {

    public final int type;
    public final HelpFragment fragment;

    public HelpFragmentSupplier(HelpFragment helpFragment, int i) {
        this.type = i;
        this.fragment = helpFragment;
    }

    @Override
    public final Object invoke() {
        int i = this.type;
        HelpFragment helpFragment = this.fragment;
        // Any value other than 0, not only 1, takes the adapter branch.
        switch (i) {
            case 0:
                return HelpFragment.createPresenter$lambda$2(helpFragment);
            default:
                return HelpFragment.createHelpAdapter$lambda$3(helpFragment);
        }
    }
}
