/*
 * Implements ContactActionCallback for ReviewsFragment photo clicks. Id 0 forwards an index, a
 * ReviewModel and a Function1 to the review-photo handler. Any other id forwards the index, a List
 * and a Function1 to the gallery handler.
 */
package com.ub.onlinetours.ui.reviews;

import com.ub.onlinetours.ui.reviews.models.ReviewModel;

import java.util.List;

import kotlin.jvm.functions.Function1;

import callbacks.ContactActionCallback;

public final class ReviewsFunction3 implements ContactActionCallback {
    public final int id;
    public final ReviewsFragment fragment;

    public ReviewsFunction3(ReviewsFragment reviewsFragment, int i) {
        this.id = i;
        this.fragment = reviewsFragment;
    }

    @Override // callbacks.ContactActionCallback
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        int i = this.id;
        // Unboxing to int throws NullPointerException when the first argument is null, and this
        // happens for every id.
        int intValue = (Integer) obj;
        switch (i) {
            case 0:
                return ReviewsFragment.onReviewPhotoClicked(this.fragment, intValue, (ReviewModel) obj2, (Function1) obj3);
            default:
                return ReviewsFragment.onGalleryPhotoClicked(this.fragment, intValue, (List) obj2, (Function1) obj3);
        }
    }
}
