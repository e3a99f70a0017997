/*
 * One click listener class serves both toolbar buttons of a FavoriteDetailsFragment, and the int
 * given at construction picks which fragment handler runs.
 */
package com.ub.onlinetours.ui.favorites.details;

import android.view.View;

public final class FavoriteDetailsClickListener implements View.OnClickListener {
    public final int switching_field;
    public final FavoriteDetailsFragment fragment;

    public FavoriteDetailsClickListener(FavoriteDetailsFragment fragment, int i) {
        this.switching_field = i;
        this.fragment = fragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.switching_field;
        FavoriteDetailsFragment favoriteDetailsFragment = this.fragment;
        // Only 0 reaches the back handler; any other value, not just 1, goes to the right-icon
        // handler.
        switch (i) {
            case 0:
                FavoriteDetailsFragment.onToolbarBackClick(favoriteDetailsFragment, view);
                return;
            default:
                FavoriteDetailsFragment.onToolbarRightIconClick(favoriteDetailsFragment, view);
                return;
        }
    }
}
