/*
 * Holds the suspended state of the presenter's contacts lookup and resumes it. On resume it stores
 * the incoming result, marks its label and calls the presenter's contacts accessor again with
 * itself as the continuation. A finished value is wrapped in a ResultHolder, while the suspension
 * marker is returned unchanged so the caller keeps waiting.
 */
package com.ub.onlinetours.ui.subscribe.toprice.dialog;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import results.ResultHolder;

public final class GetContactsContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final SubscribeToPriceDialogPresenter this$0;

    public GetContactsContinuation(SubscribeToPriceDialogPresenter subscribeToPriceDialogPresenter, Continuation continuation) {
        super(continuation);
        this.this$0 = subscribeToPriceDialogPresenter;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label before re-entering the accessor, so a label of 1 becomes
        // 0x80000001; the accessor receives this object and can read both fields.
        this.label |= Integer.MIN_VALUE;
        Object contacts = SubscribeToPriceDialogPresenter._access$getContacts_IoAF18A(this.this$0, this);
        // The suspension marker must reach the caller as it is, because wrapping it would make it
        // look like a finished result.
        if (contacts != CoroutineSingletons.COROUTINE_SUSPENDED) {
            return new ResultHolder(contacts);
        }
        return contacts;
    }
}
