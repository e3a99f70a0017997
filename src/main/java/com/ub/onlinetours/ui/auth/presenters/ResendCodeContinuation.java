/*
 * Restarts the AuthPresenter's countdown at 60 and then tells the registration view that the code
 * was sent again. This happens in a coroutine body that never suspends. invoke builds a copy bound
 * to the caller's continuation through create and runs it with Unit.
 */
package com.ub.onlinetours.ui.auth.presenters;

import app.auth.view.RegistrationView;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

public final class ResendCodeContinuation extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
    public final AuthPresenter presenter;

    public ResendCodeContinuation(AuthPresenter authPresenter, Continuation continuation) {
        super(2, continuation);
        this.presenter = authPresenter;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ResendCodeContinuation(this.presenter, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((ResendCodeContinuation) create((kotlinx.coroutines.CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        // The timer starts before the listener check, so it restarts even when no view is
        // attached.
        this.presenter.startTimer(60);
        RegistrationView listener = this.presenter.getListener();
        // Without a listener the view callback is skipped and the result is null instead of Unit.
        if (listener != null) {
            listener.onCodeResended();
            return Unit.INSTANCE;
        }
        return null;
    }
}
