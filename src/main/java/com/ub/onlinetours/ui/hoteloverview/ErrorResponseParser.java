/*
 * Reads the error body of a Retrofit HttpException and parses it into a NotificationResponse using
 * the Moshi instance held by the ErrorHandler, running as a two-argument coroutine body. create
 * builds a fresh instance bound to the given completion and keeps the same exception and handler.
 * invoke runs create and then invokeSuspend with Unit. invokeSuspend reads and parses in one pass
 * without suspending, and returns null when the exception has no response or the response has no
 * error body.
 */
package com.ub.onlinetours.ui.hoteloverview;

import app.auth.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import app.errors.ErrorHandler;
import app.intrinsics.CoroutineSingletons;
import app.json.JsonAnnotations;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;
import com.ub.onlinetours.di.services.api.models.response.NotificationResponse;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import okhttp3.ResponseBody;

import retrofit2.HttpException;
import retrofit2.Response;

public
final class ErrorResponseParser extends SuspendLambda
        implements Function2 {
    public final HttpException exception;
    public final ErrorHandler apiHolder;

    /**
     * The arity of 2 matches the Function2 invoke(p1, p2) signature; the continuation is the
     * caller's completion.
     */
    public ErrorResponseParser(HttpException exception, ErrorHandler api, Continuation continuation) {
        super(2, continuation);
        this.exception = exception;
        this.apiHolder = api;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return (Continuation) (new ErrorResponseParser(this.exception, this.apiHolder, completion));
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((ErrorResponseParser) this.create(p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public
    final Object invokeSuspend(Object $result) {
        try {
            CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
            ResultKt.throwOnFailure($result);
            Response response = this.exception.response();
            ResponseBody body;
            if (response != null) {
                body = response.errorBody();
            } else {
                body = null;
            }

            String jsonError = null;
            if (body != null) {
                // OkHttp lets a ResponseBody be read only once, so this single string() call is
                // the only read; an IOException thrown here reaches the catch below.
                jsonError = body.string();
            }

            Moshi moshi = this.apiHolder.moshi;
            // The adapter is looked up on every call; fromJson throws on malformed JSON, and
            // sneakyThrow passes that on unchanged.
            JsonAdapter jsonAdapter = moshi.adapter(NotificationResponse.class, JsonAnnotations.DEFAULT, null);
            if (jsonError != null) {
                return jsonAdapter.fromJson(jsonError);
            }

            return null;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions from reading and parsing the body without wrapping them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
