/*
 * A zero-argument callback bound to a FavoritesGroupFragment returns the fragment's presenter when
 * built with 0 and its group adapter for any other int.
 */
package com.ub.onlinetours.ui.favorites.group;

import kotlin.jvm.functions.Function0;

public final class FavoritesGroupIndexedFunction implements Function0 {
    public final int switching_field;
    public final FavoritesGroupFragment fragment;

    public FavoritesGroupIndexedFunction(FavoritesGroupFragment favoritesGroupFragment, int i) {
        this.switching_field = i;
        this.fragment = favoritesGroupFragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.switching_field;
        FavoritesGroupFragment favoritesGroupFragment = this.fragment;
        // Only 0 selects the presenter; every other value, negative ones included, selects the
        // adapter.
        switch (i) {
            case 0:
                return FavoritesGroupFragment.providePresenter(favoritesGroupFragment);
            default:
                return FavoritesGroupFragment.createGroupAdapter(favoritesGroupFragment);
        }
    }
}
