/*
 * Moxy view contract for the add-review form. It covers loader, success and failure states,
 * group-type selection, form and gallery updates and a captcha prompt, on top of the
 * BaseProgressView progress-dialog and favorites-counter callbacks.
 */
package app.mvp.commands3;

import com.ub.onlinetours.di.services.api.models.response.AddReviewResponse;
import com.ub.onlinetours.di.services.api.models.response.GroupTypesResponse;
import com.ub.onlinetours.ui.reviews.models.AddReviewModel;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import app.account.BaseProgressView;
import reviews.ReviewGalleryItem2;

public interface ReviewFormView extends BaseProgressView {

    void setLoader(boolean show);

    void onSuccessState();

    /**
     * FailureStateCommand calls this with the failure model it stored.
     */
    void onFailureState(@NotNull AddReviewResponse.AddReviewResponseFailureModel failureModel);

    /**
     * OpenGroupTypesCommand calls this with its stored list.
     */
    void openGroupTypes(@NotNull List<GroupTypesResponse.GroupTypesPayload.GroupTypes> groupTypes);

    void updateAddReviewForm(@NotNull AddReviewModel model);

    /**
     * The wildcard lets callers pass a list of any ReviewGalleryItem2 subtype without copying it.
     */
    void update(@NotNull List<? extends ReviewGalleryItem2> items);

    void onShowCaptcha();

    @Override
    void onHideProgressDialog();

    @Override
    void onShowProgressDialog();

    @Override
    void updateFavoritesCounter(int count);
}
