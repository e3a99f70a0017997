/*
 * Moxy view contract that adds shimmer, bottom-panel progress, CalreRio loading and single-review
 * updates to the progress-dialog and favorites-counter callbacks it takes from BaseProgressView.
 */
package app.mvp.commands3;

import com.ub.onlinetours.ui.hotelsearch.common.CalreRio;
import com.ub.onlinetours.ui.reviews.models.ReviewModel;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.account.BaseProgressView;

@SuppressWarnings({"unused", "RedundantSuppression"})
public interface CalreRioView extends BaseProgressView {

    void setShimmer(boolean show);

    void onShowBottomPanelProgress();

    // The value may be null, so implementations must handle a missing CalreRio.
    void onCalreRioLoaded(@Nullable CalreRio calreRio);

    void updateReview(@NotNull ReviewModel review);

    @Override
    void updateFavoritesCounter(int count);

    @Override
    void onHideProgressDialog();

    @Override
    void onShowProgressDialog();
}
