/*
 * View contract for favorite details: a full model update and a favorite count, both reaching it
 * through FavoriteDetailsView$$State.
 */
package com.ub.onlinetours.ui.favorites.details.presenter;

import com.ub.onlinetours.ui.base.BaseView;
import favorites.FavoritesViewModel;

public interface FavoriteDetailsView extends BaseView {

    void update(FavoritesViewModel favoritesViewModel);

    void updateFavoriteCounter(int favoritesCount);

}
