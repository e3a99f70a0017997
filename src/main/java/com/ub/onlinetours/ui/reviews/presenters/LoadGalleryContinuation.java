/*
 * Resumes ReviewsPresenter.loadGallery after a suspension; Kotlin's ContinuationImpl delivers the
 * awaited value through invokeSuspend, which records it in result.
 */
package com.ub.onlinetours.ui.reviews.presenters;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoadGalleryContinuation extends ContinuationImpl {
    public Object error;
    public Object result;
    public int label;
    public final ReviewsPresenter presenter;

    public LoadGalleryContinuation(ReviewsPresenter reviewsPresenter, Continuation continuation) {
        super(continuation);
        this.presenter = reviewsPresenter;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit of label is set, then loadGallery is re-entered with only this object, and
        // its return value, a result or a suspension marker, goes straight back.
        label |= Integer.MIN_VALUE;
        return this.presenter.loadGallery(this);
    }
}
