/*
 * View contract for a favorites group: a full model update and a favorite count, delivered through
 * FavoritesGroupView$$State.
 */
package com.ub.onlinetours.ui.favorites.group.presenter;

import com.ub.onlinetours.ui.base.BaseView;

import favorites.FavoritesViewModel;

public interface FavoritesGroupView extends BaseView {

    void update(FavoritesViewModel favoritesViewModel);

    void updateFavoriteCounter(int favoritesCount);

}
