package com.ub.onlinetours.ui.hoteloverview;

import com.squareup.moshi.Moshi;
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory;
import com.ub.onlinetours.ui.hotelsearch.common.CalreRio;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

/**
 * Suspend lambda that turns a JSON string into a CalreRio. It returns null instead of throwing
 * when parsing fails.
 */
public final class CalreRioParser extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super CalreRio>, Object> {
    public Object L$0;
    public final String $json;

    public CalreRioParser(String str, Continuation continuation) {
        super(2, continuation);
        this.$json = str;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Each invocation gets a fresh instance that carries the same json and stores its own
        // scope, so concurrent runs share no state.
        CalreRioParser calreRioParser = new CalreRioParser(this.$json, continuation);
        calreRioParser.L$0 = obj;
        return (Continuation) calreRioParser;
    }

    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super CalreRio> continuation) {
        return ((CalreRioParser) (Object) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object offer;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // If the lambda is resumed with a failure, that failure is rethrown here before any
        // parsing starts.
        ResultKt.throwOnFailure(obj);
        CoroutineScope coroutineScope = (CoroutineScope) this.L$0;
        String str = this.$json;
        // parse failures yield null instead of an exception
        try {
            Result.Companion resultCompanion = Result.Companion;
            // A new Moshi is built on every call, so nothing is cached between parses. It reads the
            // JSON that HotelOverviewFragment.newInstanceWithCalreRio writes.
            offer = new Moshi.Builder().add(new KotlinJsonAdapterFactory()).build().adapter(CalreRio.class).fromJson(str);
        } catch (Throwable th) {
            Result.Companion resultCompanion2 = Result.Companion;
            offer = ResultKt.createFailure(th);
        }
        // Callers cannot tell a parse failure from a JSON document that decodes to null; both
        // reach them as null.
        if (offer instanceof Result.Failure) {
            return null;
        }
        return offer;
    }
}
