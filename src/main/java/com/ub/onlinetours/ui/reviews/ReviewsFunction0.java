/*
 * Lazily supplies ReviewsFragment objects through a Kotlin Function0. Id 0 makes invoke return the
 * fragment's reviews adapter, and any other id returns its presenter.
 */
package com.ub.onlinetours.ui.reviews;

import kotlin.jvm.functions.Function0;

public final class ReviewsFunction0 implements Function0 {
    public final int id;
    public final ReviewsFragment fragment;

    public ReviewsFunction0(ReviewsFragment reviewsFragment, int i) {
        this.id = i;
        this.fragment = reviewsFragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.id;
        ReviewsFragment reviewsFragment = this.fragment;
        // Every call runs the chosen create method again. Nothing is cached here.
        switch (i) {
            case 0:
                return ReviewsFragment.createReviewsAdapter(reviewsFragment);
            default:
                return ReviewsFragment.createPresenter(reviewsFragment);
        }
    }
}
