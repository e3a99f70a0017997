/*
 * Holds the suspended state of ReviewsPresenter.loadReviews: label, data and result keep where the
 * call stopped and what it had, and invokeSuspend re-enters loadReviews with this object.
 */
package com.ub.onlinetours.ui.reviews.presenters;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

public final class LoadReviewsContinuation extends ContinuationImpl {
    public Object data;
    public Object result;
    public int label;
    public final ReviewsPresenter presenter;

    public LoadReviewsContinuation(ReviewsPresenter reviewsPresenter, Continuation continuation) {
        super(continuation);
        this.presenter = reviewsPresenter;
    }

    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // the sign bit tells loadReviews that it is being resumed
        this.label |= Integer.MIN_VALUE;
        // On every resume the first argument passed is 0, whatever the original call passed.
        return this.presenter.loadReviews(0, this);
    }
}
