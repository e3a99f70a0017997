/*
 * Holds the suspended state of HotelOverviewPresenter.getReviews; invokeSuspend stores the resumed
 * result and re-enters getReviews with this object.
 */
package com.ub.onlinetours.ui.hoteloverview;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

public final class ReviewsContinuation extends ContinuationImpl
{
    public Object result;
    public int label;
    public final HotelOverviewPresenter presenter;
    public HotelOverviewPresenter owner;

    public ReviewsContinuation(final HotelOverviewPresenter presenter, final Continuation continuation) {
        super(continuation);
        this.presenter = presenter;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        // Setting the top bit marks this as a resumption, so getReviews can tell it apart from a
        // fresh call.
        this.label |= Integer.MIN_VALUE;
        return this.presenter.getReviews(this);
    }
}
