/*
 * Turns a Retrofit HttpException into a parsed PromoCodeOrError, running as a Kotlin suspend
 * lambda. It reads the HTTP error body and deserializes it with the Moshi instance held by an
 * ErrorHandler. A coroutine builder calls invoke, which uses create to make a fresh instance bound
 * to the new continuation and then runs invokeSuspend once. The result is null when the exception
 * has no response or the response has no error body.
 */
package com.ub.onlinetours.ui.booking.dialogs.promocode;

import kotlinx.coroutines.CoroutineScope;

import com.squareup.moshi.JsonAdapter;
import com.ub.onlinetours.di.services.api.models.response.PromoCodeOrError;

import app.errors.ErrorHandler;

import com.squareup.moshi.internal.Util;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import okhttp3.ResponseBody;

import retrofit2.HttpException;
import retrofit2.Response;

public final class PromoCodeErrorParser extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<CoroutineScope, Continuation<? super PromoCodeOrError>, Object> {
    public final HttpException $e;
    public final ErrorHandler $moshiHolder;

    public PromoCodeErrorParser(HttpException e10, ErrorHandler errorHandler, Continuation continuation) {
        super(2, continuation);
        this.$e = e10;
        this.$moshiHolder = errorHandler;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new PromoCodeErrorParser(this.$e, this.$moshiHolder, continuation);
    }

    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super PromoCodeOrError> continuation) {
        return ((PromoCodeErrorParser) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
            // If the coroutine was resumed with a failure, this rethrows it before any parsing
            // starts.
            kotlin.ResultKt.throwOnFailure(obj);
            Response<?> response = this.$e.response();
            ResponseBody body;
            String errorJson;
            if (response != null && (body = response.errorBody()) != null) {
                // OkHttp lets a response body be read only once, so this string is the only copy
                // of the error payload.
                errorJson = body.string();
            } else {
                errorJson = null;
            }
            JsonAdapter<PromoCodeOrError> adapter = this.$moshiHolder.moshi.adapter(PromoCodeOrError.class, Util.NO_ANNOTATIONS, null);
            // fromJson can also return null when the payload is the JSON literal null, so callers
            // get null in three cases.
            return errorJson != null ? adapter.fromJson(errorJson) : null;
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
