/*
 * Reads the error body of a Retrofit HttpException and parses it into a NotificationResponse with
 * the ErrorHandler's Moshi instance, running as a coroutine body that takes a CoroutineScope.
 * invoke builds a fresh instance through create and runs invokeSuspend with Unit. invokeSuspend
 * never suspends: it returns the parsed object, or null when there is no response, no error body
 * or no body text. Any failure, including an earlier failed result or an error while reading, is
 * rethrown unchecked through sneakyThrow.
 */
package com.ub.onlinetours.ui.subscribe.toprice.dialog;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;
import com.ub.onlinetours.di.services.api.models.response.NotificationResponse;

import app.errors.ErrorHandler;

import json.JsonAnnotations;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import okhttp3.ResponseBody;

import retrofit2.HttpException;
import retrofit2.Response;

public final class ParseErrorBodyContinuation extends SuspendLambda implements Function2 {
    public final HttpException $exception;
    public final ErrorHandler $this_parseErrorBody;

    public ParseErrorBodyContinuation(HttpException httpException, ErrorHandler errorHandler, Continuation continuation) {
        // The arity of 2 matches the Function2 contract of a scope plus a continuation.
        super(2, continuation);
        this.$exception = httpException;
        this.$this_parseErrorBody = errorHandler;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object obj, Continuation continuation) {
        // Copies the captured exception and handler into a new instance, so each start runs with
        // its own continuation.
        return new ParseErrorBodyContinuation(this.$exception, this.$this_parseErrorBody, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((ParseErrorBodyContinuation) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        try {
            CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
            // A failed result passed in is thrown here, before the body is read.
            ResultKt.throwOnFailure(obj);
            Response<?> response = this.$exception.response();
            String string = null;
            // A null response leaves errorBody null, so string stays null and the method returns
            // null without calling Moshi.
            ResponseBody errorBody = response != null ? response.errorBody() : null;
            if (errorBody != null) {
                // Reads the whole body as text, which consumes the OkHttp body, so it cannot be
                // read a second time from the same exception.
                string = errorBody.string();
            }
            Moshi moshi = this.$this_parseErrorBody.moshi;
            JsonAdapter adapter = moshi.adapter(NotificationResponse.class, JsonAnnotations.EMPTY, null);
            // fromJson can itself return null for a JSON null body, and malformed JSON throws,
            // which the catch below rethrows.
            return string != null ? adapter.fromJson(string) : null;
        } catch (Throwable thrown) {
            // sneakyThrow is declared to return RuntimeException only so that this statement reads
            // as a throw; in fact it always throws the original Throwable.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original exception type propagates
        // unchanged.
        throw (T) thrown;
    }
}
