/*
 * Continuation frame for ToursGroupPresenter.search. It keeps the presenter plus fields for a
 * query, a resumed result and a label, and on resumption calls search again with this frame as the
 * continuation and a null query argument.
 */
package com.ub.onlinetours.ui.toursgroup;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

public final class SearchContinuation extends ContinuationImpl {

    public String query;

    public Object result;

    public int label;

    public final ToursGroupPresenter presenter;

    public ToursGroupPresenter presenterRef;

    public SearchContinuation(
            ToursGroupPresenter obj,
            Continuation continuation
    ) {
        super(continuation);
        presenter = obj;
    }

    @Override
    public final Object invokeSuspend(
            Object obj
    ) {
        this.result = obj;
        // Setting the sign bit of label before re-entry marks the frame as resumed rather than
        // new. result keeps the value the frame resumed with.
        this.label |= Integer.MIN_VALUE;

        return presenter.search(null, this);
    }

}
