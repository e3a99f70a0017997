/*
 * Carries the suspended state of the presenter's setError call and re-enters that call when
 * resumed.
 */
package com.ub.onlinetours.ui.subscribe.toprice.dialog;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SetErrorContinuation extends ContinuationImpl {
    public SubscribeToPriceDialogPresenter currentPresenter;
    public Object result;
    public int label;
    public final SubscribeToPriceDialogPresenter this$0;

    public SetErrorContinuation(SubscribeToPriceDialogPresenter subscribeToPriceDialogPresenter, Continuation continuation) {
        super(continuation);
        this.this$0 = subscribeToPriceDialogPresenter;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Marks the label with the sign bit so that setError, which receives this object, can tell
        // that this call is a resumption.
        this.label |= Integer.MIN_VALUE;
        // Re-enters setError with a null first argument and this continuation, and returns
        // whatever setError yields directly to the resumer.
        return this.this$0.setError(null, this);
    }
}
