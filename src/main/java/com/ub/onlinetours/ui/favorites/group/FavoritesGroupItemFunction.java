/*
 * A one-argument callback bound to a FavoritesGroupFragment takes a RecyclerView ViewHolder. It
 * asks the fragment whether that holder can be swiped when built with 0, and removes the swiped
 * item for any other int.
 */
package com.ub.onlinetours.ui.favorites.group;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import kotlin.jvm.functions.Function1;

public final class FavoritesGroupItemFunction implements Function1 {
    public final int switching_field;
    public final FavoritesGroupFragment fragment;

    public FavoritesGroupItemFunction(FavoritesGroupFragment favoritesGroupFragment, int i) {
        this.switching_field = i;
        this.fragment = favoritesGroupFragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int i = this.switching_field;
        FavoritesGroupFragment favoritesGroupFragment = this.fragment;
        // The cast runs before the switch, so a non-ViewHolder argument throws ClassCastException
        // in both branches, while null passes through to the fragment method.
        ViewHolder viewHolder = (ViewHolder) obj;
        switch (i) {
            case 0:
                return FavoritesGroupFragment.isGroupSwipeable(favoritesGroupFragment, viewHolder);
            default:
                return FavoritesGroupFragment.onSwipeRemoveItem(favoritesGroupFragment, viewHolder);
        }
    }
}
