/*
 * Moxy view contract for a review gallery: the gallery model arrives in one update call, and the
 * bottom panel is configured from an optional CalreRio and has its own progress indicator.
 */
package app.mvp.commands3;

import com.ub.onlinetours.ui.hotelsearch.common.CalreRio;
import com.ub.onlinetours.ui.reviews.models.ReviewGalleryViewModel;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.account.BaseProgressView;

public interface ReviewGalleryView extends BaseProgressView {

    void update(@NotNull ReviewGalleryViewModel model);

    /**
     * calreRio may be null, so implementations must handle a missing offer.
     */
    void configBottomPanel(@Nullable CalreRio calreRio);

    /**
     * This progress belongs to the bottom panel only, apart from the progress dialog in
     * BaseProgressView.
     */
    void onShowBottomPanelProgress();

    @Override
    void onHideProgressDialog();

    @Override
    void onShowProgressDialog();

    @Override
    void updateFavoritesCounter(int count);
}
