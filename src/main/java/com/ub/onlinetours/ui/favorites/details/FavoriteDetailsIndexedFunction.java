/*
 * A zero-argument callback bound to a FavoriteDetailsFragment returns the fragment's presenter
 * when built with 0 and its favorites-details adapter for any other int.
 */
package com.ub.onlinetours.ui.favorites.details;

import kotlin.jvm.functions.Function0;

public final class FavoriteDetailsIndexedFunction implements Function0 {
    public final int switching_field;
    public final FavoriteDetailsFragment fragment;

    public FavoriteDetailsIndexedFunction(FavoriteDetailsFragment favoriteDetailsFragment, int i) {
        this.switching_field = i;
        this.fragment = favoriteDetailsFragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.switching_field;
        FavoriteDetailsFragment favoriteDetailsFragment = this.fragment;
        // The result is typed as Object, so callers must cast it to what the selected static
        // method returns.
        switch (i) {
            case 0:
                return FavoriteDetailsFragment.createPresenter(favoriteDetailsFragment);
            default:
                return FavoriteDetailsFragment.createFavoritesDetailsAdapter(favoriteDetailsFragment);
        }
    }
}
