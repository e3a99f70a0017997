/*
 * Notifies the AddChangePresenter's verification-code view through onMerge, inside a coroutine
 * body that completes in one step. invoke creates a copy tied to the caller's continuation and
 * then calls invokeSuspend on it with Unit. The presenter reference is the only captured state,
 * and create passes it on to each copy.
 */
package com.ub.onlinetours.ui.auth.presenters;

import app.auth.view.VerificationCodeView;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

public final class MergeContinuation extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
    public final AddChangePresenter presenter;

    public MergeContinuation(AddChangePresenter addChangePresenter, Continuation continuation) {
        super(2, continuation);
        this.presenter = addChangePresenter;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new MergeContinuation(this.presenter, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((MergeContinuation) create((kotlinx.coroutines.CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // Any failure carried by the resume value is thrown before onMerge is reached.
        kotlin.ResultKt.throwOnFailure(obj);
        final VerificationCodeView listener = this.presenter.getListener();
        // When the presenter has no listener, nothing is called and the result is null.
        if (listener != null) {
            listener.onMerge();
            return Unit.INSTANCE;
        }
        return null;
    }
}
