/*
 * Adds to BaseView the calls for showing group types, updating the review form model and updating
 * a raw list.
 */
package com.ub.onlinetours.ui.reviews.interfaces;

import com.ub.onlinetours.ui.base.BaseView;
import com.ub.onlinetours.ui.reviews.models.AddReviewModel;

import java.util.List;

public interface IAddReview extends BaseView {
    void openGroupTypes(List items);

    void updateAddReviewForm(AddReviewModel item);

    void update(List items);
}
