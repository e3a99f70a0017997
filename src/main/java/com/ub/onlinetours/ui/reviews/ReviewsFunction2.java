/*
 * Adapts ReviewsFragment result handlers to a two-argument Kotlin function that takes a String and
 * a Bundle. The id picks add-review completion (0), successful auth (1) or, for any other id, a
 * sort change.
 */
package com.ub.onlinetours.ui.reviews;

import android.os.Bundle;

import kotlin.jvm.functions.Function2;

public final class ReviewsFunction2 implements Function2 {
    public final int id;
    public final ReviewsFragment fragment;

    public ReviewsFunction2(ReviewsFragment reviewsFragment, int i) {
        this.id = i;
        this.fragment = reviewsFragment;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.id;
        // The casts run before the switch, so arguments of other types throw ClassCastException
        // whatever the id. Null values pass the casts.
        String p0 = (String) obj;
        Bundle p1 = (Bundle) obj2;
        ReviewsFragment reviewsFragment = this.fragment;
        switch (i) {
            case 0:
                return ReviewsFragment.onAddReviewCompletedResult(reviewsFragment, p0, p1);
            case 1:
                return ReviewsFragment.onSuccessAuthResult(reviewsFragment, p0, p1);
            default:
                return ReviewsFragment.onSortChangeResult(reviewsFragment, p0, p1);
        }
    }
}
