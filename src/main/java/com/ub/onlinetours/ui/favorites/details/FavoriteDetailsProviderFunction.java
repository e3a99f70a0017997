/*
 * A zero-argument callback fixes a fragment and a list position at construction, and invoke asks
 * the fragment to undo removal of the favorite at that position.
 */
package com.ub.onlinetours.ui.favorites.details;

import kotlin.jvm.functions.Function0;

public final class FavoriteDetailsProviderFunction implements Function0 {
    public final FavoriteDetailsFragment fragment;
    public final int position;

    public FavoriteDetailsProviderFunction(FavoriteDetailsFragment favoriteDetailsFragment, int i) {
        this.fragment = favoriteDetailsFragment;
        this.position = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // The position is fixed when the callback is created, so later list changes do not shift
        // it.
        return FavoriteDetailsFragment.undoRemoveFavoriteItem(this.fragment, this.position);
    }
}
