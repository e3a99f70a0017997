package com.ub.onlinetours.ui.hotelgallery;

import com.ub.onlinetours.ui.hotelgallery.models.HotelGalleryViewModel;
import com.ub.onlinetours.ui.hotelsearch.common.CalreRio;

import org.jetbrains.annotations.Nullable;

import app.account.BaseProgressView;

/**
 * Moxy view for the hotel gallery screen. Progress and favourites methods come from
 * BaseProgressView.
 */
public interface HotelGalleryView extends BaseProgressView {

    /**
     * Both this and onCalreRioLoaded accept null, so implementations must handle a missing
     * model or offer.
     */
    void onGalleryLoad(@Nullable HotelGalleryViewModel viewModel);

    @Override
    void onHideProgressDialog();

    void onShowBottomPanelProgress();

    @Override
    void onShowProgressDialog();

    void onCalreRioLoaded(@Nullable CalreRio calreRio);

    @Override
    void updateFavoritesCounter(int count);
}
