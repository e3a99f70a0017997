/*
 * Holds the suspended state of ToursListPresenter's contact lookup, reached through
 * accessGetContacts, and re-enters that lookup when the coroutine resumes.
 */
package com.ub.onlinetours.ui.tourslist;

import kotlin.Result;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class GetContactsContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final ToursListPresenter presenter;

    public GetContactsContinuation(ToursListPresenter toursListPresenter, Continuation continuation) {
        super(continuation);
        this.presenter = toursListPresenter;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting label's sign bit flags a resumption, so the called function reuses this
        // continuation rather than creating a new one.
        this.label |= Integer.MIN_VALUE;
        obj = ToursListPresenter.accessGetContacts(this.presenter, this);
        if (obj == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return obj;
        }
        // Only a completed value is boxed in Result; COROUTINE_SUSPENDED is passed back unchanged.
        return new Result(obj);
    }
}
