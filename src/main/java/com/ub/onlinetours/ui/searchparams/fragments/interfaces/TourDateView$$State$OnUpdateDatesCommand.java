/*
 * Captures one onUpdateDates call on a TourDateView as a Moxy command, so a view state can queue
 * it and later replay it against a view.
 */
package com.ub.onlinetours.ui.searchparams.fragments.interfaces;

import java.util.List;

import moxy.MvpView;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public final class TourDateView$$State$OnUpdateDatesCommand
        extends ViewCommand {
    /**
     * The raw List carries the months unchanged, and nothing here checks that they are
     * CalendarMonth elements as the view method expects.
     */
    public final List list;
    public final String selectedDateString;
    public final String selectedPeriodString;
    public final boolean isDateCompleted;
    public final boolean isFirstLoad;
    public final boolean isPlusMinusDay;

    public TourDateView$$State$OnUpdateDatesCommand(List list, String selectedDateString, String selectedPeriodString, boolean isDateCompleted, boolean isFirstLoad, boolean isPlusMinusDay) {
        // With OneExecutionStateStrategy the queue holds this command only until it has been
        // applied once, and then drops it instead of replaying it on every attach.
        super("onUpdateDates", OneExecutionStateStrategy.class);
        this.list = list;
        this.selectedDateString = selectedDateString;
        this.selectedPeriodString = selectedPeriodString;
        this.isDateCompleted = isDateCompleted;
        this.isFirstLoad = isFirstLoad;
        this.isPlusMinusDay = isPlusMinusDay;
    }

    @Override
    public final void apply(MvpView mvpView) {
        ((TourDateView) mvpView).onUpdateDates(list, selectedDateString, selectedPeriodString, isDateCompleted, isFirstLoad, isPlusMinusDay);
    }
}
