/*
 * Resumes ReviewsPresenter.handleError after a suspension; Kotlin's ContinuationImpl calls
 * invokeSuspend with the value the awaited call produced.
 */
package com.ub.onlinetours.ui.reviews.presenters;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class HandleErrorContinuation extends ContinuationImpl {
    public Throwable error;
    public Object result;
    public int label;
    public final ReviewsPresenter presenter;

    public HandleErrorContinuation(ReviewsPresenter reviewsPresenter, Continuation continuation) {
        super(continuation);
        this.presenter = reviewsPresenter;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit of label is set, then handleError is re-entered with a null first argument
        // and this object as its continuation.
        label |= Integer.MIN_VALUE;
        return this.presenter.handleError(null, this);
    }
}
