/*
 * Turns the error body of a failed HTTP call into a DeletePromoCodeResponse, using the Moshi
 * instance held by an ErrorHandler, as a suspend lambda over a coroutine scope. create copies the
 * captured error and handler into a fresh instance, and invoke builds one and runs its body at
 * once with Unit. The result is null when there is no response or no error body. Otherwise it is
 * whatever the adapter parses, and failures while reading or parsing propagate to the caller
 * unchanged.
 */
package app.booking.coroutines;

import app.errors.ErrorHandler;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.internal.Util;
import com.ub.onlinetours.di.services.api.models.response.DeletePromoCodeResponse;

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

public final class ParseDeletePromoCodeErrorLambda extends SuspendLambda implements Function2 {
    public final HttpException $error;
    public final ErrorHandler $sourceHolder;

    public ParseDeletePromoCodeErrorLambda(HttpException $error, ErrorHandler $sourceHolder, Continuation completion) {
        super(2, completion);
        this.$error = $error;
        this.$sourceHolder = $sourceHolder;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return new ParseDeletePromoCodeErrorLambda(this.$error, this.$sourceHolder, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((ParseDeletePromoCodeErrorLambda) create((CoroutineScope) coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
            // If the lambda was resumed with a failure, this rethrows it before any parsing
            // starts.
            ResultKt.throwOnFailure(obj);

            String string;
            Response response = this.$error.response();
            ResponseBody errorBody;
            // ResponseBody.string() reads the whole body and closes it, so the error body can be
            // consumed only once.
            if (response != null && (errorBody = response.errorBody()) != null) {
                string = errorBody.string();
            } else {
                string = null;
            }

            Moshi moshi = this.$sourceHolder.moshi;
            // Calling getClass() on a null moshi throws NullPointerException here, before the
            // adapter is requested.
            moshi.getClass();
            // NO_ANNOTATIONS requests the plain adapter for the type, with no qualifier
            // annotations.
            JsonAdapter adapter = moshi.adapter(DeletePromoCodeResponse.class, Util.NO_ANNOTATIONS, null);
            return string != null ? adapter.fromJson(string) : null;
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows checked exceptions (reading the body, parsing) without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
