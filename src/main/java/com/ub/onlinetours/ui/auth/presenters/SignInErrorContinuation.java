/*
 * Writes the error from a parsed RequestOTPResponse into the AuthPresenter's SignInState, inside a
 * coroutine body that runs in a single step. invoke first builds a copy bound to the caller's
 * continuation through create. invokeSuspend then reads the current state and copies it with the
 * error's title and detail in the two positions after the referral id. The copy is stored back
 * through setSignInState, and every other field keeps its current value.
 */
package com.ub.onlinetours.ui.auth.presenters;

import com.ub.onlinetours.di.services.api.models.response.RequestOTPResponse;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

public final class SignInErrorContinuation extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
    public final AuthPresenter presenter;
    /**
     * The captured response must carry an error, since its title and detail are read without a
     * null check.
     */
    public final RequestOTPResponse $response;

    public SignInErrorContinuation(AuthPresenter authPresenter, RequestOTPResponse requestOTPResponse, Continuation continuation) {
        super(2, continuation);
        this.presenter = authPresenter;
        this.$response = requestOTPResponse;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SignInErrorContinuation(this.presenter, this.$response, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((SignInErrorContinuation) create((kotlinx.coroutines.CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        AuthPresenter authPresenter = this.presenter;
        // copy takes every field positionally, so adding or reordering SignInState fields means
        // updating this argument list to match.
        SignInState state = authPresenter.getSignInState();
        // Only the referral error's title and text change.
        authPresenter.setSignInState(state.copy(state.isLoading(), state.getLoginType(), state.getEmail(), state.getPhone(), state.getCode(), state.getEmailError(), state.getPhoneError(), state.getCodeError(), state.getRefId(), this.$response.getError().getTitle(), this.$response.getError().getDetail(), state.getSmartCaptchaToken(), state.getTimerSecondsLeft()));
        return Unit.INSTANCE;
    }
}
