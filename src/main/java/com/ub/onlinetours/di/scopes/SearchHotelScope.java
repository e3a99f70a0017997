package com.ub.onlinetours.di.scopes;

import kotlin.coroutines.CoroutineContext$Element$DefaultImpls;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.JobKt;
import kotlinx.coroutines.SupervisorJobImpl;
import kotlinx.coroutines.internal.ContextScope;
import kotlinx.coroutines.scheduling.DefaultIoScheduler;

public abstract class SearchHotelScope {

    /**
     * Coroutine scope for hotel search, running on the IO dispatcher with a supervisor job.
     */
    public static final ContextScope scope;

    static {
        // A supervisor job keeps one failed child coroutine from cancelling its siblings or the
        // scope itself; work runs on IO threads.
        SupervisorJobImpl job = JobKt.SupervisorJob$default();
        DefaultIoScheduler scheduler = Dispatchers.IO;
        scope = JobKt.CoroutineScope(CoroutineContext$Element$DefaultImpls.plus(scheduler, job));
    }
}
