package com.ub.onlinetours.ui.hoteloverview;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Keeps startPollingCalreRio's hotelId and pollDelay alive across suspensions, such as the
 * waits between polls.
 */
public final class PollingCalreRioContinuation extends ContinuationImpl {
    public String hotelId;
    public int label;
    public HotelOverviewPresenter overviewPresenter;
    public long pollDelay;
    public final HotelOverviewPresenter presenter;
    public Object result;

    public PollingCalreRioContinuation(HotelOverviewPresenter hotelOverviewPresenter, Continuation continuation) {
        super(continuation);
        this.presenter = hotelOverviewPresenter;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // flags the call as a resumption of the suspended startPollingCalreRio
        this.label |= Integer.MIN_VALUE;
        // null and 0L are placeholders. The resumed call reads its real arguments from the fields
        // above.
        return this.presenter.startPollingCalreRio(null, 0L, this);
    }
}
