/*
 * Routes clicks on the reviews screen to ReviewsFragment handlers. The id given at construction
 * chooses which handler a listener instance calls, so many views can share this one class.
 */
package com.ub.onlinetours.ui.reviews;

import android.view.View;

public final class ReviewsClickListener implements View.OnClickListener {
    public final int id;
    public final ReviewsFragment fragment;

    public ReviewsClickListener(ReviewsFragment reviewsFragment, int i) {
        this.id = i;
        this.fragment = reviewsFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Ids 0 to 3 pick fixed handlers. Any other id, for example 4 or -1, falls to the sort
        // handler. Each handler receives the fragment and the clicked view.
        switch (this.id) {
            case 0:
                ReviewsFragment.onWriteReviewClicked(this.fragment, view);
                return;
            case 1:
                ReviewsFragment.onBookButtonClicked(this.fragment, view);
                return;
            case 2:
                ReviewsFragment.onBackButtonClicked(this.fragment, view);
                return;
            case 3:
                ReviewsFragment.onScrollToTopClicked(this.fragment, view);
                return;
            default:
                ReviewsFragment.onSortClicked(this.fragment, view);
                return;
        }
    }
}
