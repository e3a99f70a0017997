/*
 * Decodes the error body of a failed HTTP call from an AuthPresenter into a RequestOTPResponse,
 * using the presenter's Moshi instance. It is a coroutine body that completes in a single step.
 * invoke uses create to get a copy tied to the caller's continuation and runs invokeSuspend on it.
 * That yields the decoded response, or null when no response or error body exists. Exceptions from
 * reading or decoding pass through as thrown.
 */
package com.ub.onlinetours.ui.auth.presenters;

import com.squareup.moshi.JsonAdapter;
import com.ub.onlinetours.di.services.api.models.response.RequestOTPResponse;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import okhttp3.ResponseBody;

import retrofit2.HttpException;
import retrofit2.Response;

public final class ParseResendErrorContinuation extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * The constructor accepts only an HttpException, so the later casts from this Exception field
     * always succeed.
     */
    public final Exception $exception;
    public final AuthPresenter presenter;

    public ParseResendErrorContinuation(HttpException httpException, AuthPresenter authPresenter, Continuation continuation) {
        super(2, continuation);
        this.$exception = httpException;
        this.presenter = authPresenter;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ParseResendErrorContinuation((HttpException) this.$exception, this.presenter, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((ParseResendErrorContinuation) create((kotlinx.coroutines.CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
            kotlin.ResultKt.throwOnFailure(obj);
            Response<?> response = ((HttpException) this.$exception).response();
            String string = null;
            // A missing response or error body leaves the string null, and the result is then
            // null.
            ResponseBody errorBody = response != null ? response.errorBody() : null;
            if (errorBody != null) {
                // This read drains the body, so it can be consumed only once.
                string = errorBody.string();
            }
            JsonAdapter adapter = this.presenter.getMoshi().adapter(RequestOTPResponse.class, com.squareup.moshi.internal.Util.NO_ANNOTATIONS, null);
            // fromJson throws when the text is not JSON that matches RequestOTPResponse.
            return string != null ? (RequestOTPResponse) adapter.fromJson(string) : null;
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    // Rethrows checked exceptions from reading and parsing the error body without declaring them
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
