package com.ub.onlinetours.di.scopes;

import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;

public abstract class SearchHotelScope {

    /**
     * Coroutine scope for hotel search, running on the IO dispatcher with a supervisor job.
     */
    public static final CoroutineScope scope;

    static {
        // A supervisor job keeps one failed child coroutine from cancelling its siblings or the
        // scope itself; work runs on IO threads.
        CompletableJob job = SupervisorKt.SupervisorJob(null);
        CoroutineDispatcher scheduler = Dispatchers.getIO();
        scope = CoroutineScopeKt.CoroutineScope(scheduler.plus(job));
    }
}
