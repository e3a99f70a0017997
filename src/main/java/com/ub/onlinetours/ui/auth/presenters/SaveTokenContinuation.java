/*
 * Saves a captured AuthResponse by passing it to the AuthPresenter's setTokenToSp, inside a
 * coroutine body that completes without suspending. invoke uses create to make a copy bound to the
 * caller's continuation and runs invokeSuspend with Unit. After a successful save that copy
 * returns Unit.
 */
package com.ub.onlinetours.ui.auth.presenters;

import com.ub.onlinetours.di.services.api.models.response.AuthResponse;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

public final class SaveTokenContinuation extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
    public final AuthPresenter presenter;
    /**
     * Captured at construction and handed to every copy made by create, so each run saves this
     * same response.
     */
    public final AuthResponse $response;

    public SaveTokenContinuation(AuthPresenter authPresenter, AuthResponse authResponse, Continuation continuation) {
        super(2, continuation);
        this.presenter = authPresenter;
        this.$response = authResponse;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SaveTokenContinuation(this.presenter, this.$response, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((SaveTokenContinuation) create((kotlinx.coroutines.CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume value is thrown here, so the token is not saved after a failed step.
        kotlin.ResultKt.throwOnFailure(obj);
        this.presenter.setTokenToSp(this.$response);
        return Unit.INSTANCE;
    }
}
