/*
 * Stores either a showAlert call or a showCancellationDialog call in one command class. The
 * constructor that is used sets classId, the tag and the strategy, and apply uses classId to pick
 * the cast and the method.
 */
package com.ub.onlinetours.ui.touristsdata;

import com.ub.onlinetours.ui.orderdetail.presenter.OrderDetailsView;
import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import moxy.MvpView;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public final class TouristsDataView$$State$ShowAlertCommand extends ViewCommand {
    // 0 is showAlert on TouristsDataView, 1 is showCancellationDialog on OrderDetailsView
    public final int classId;
    public final String title;
    /**
     * onNext and onCancel are typed Object because they hold Function0 callbacks for classId 0 and
     * Integers for classId 1.
     */
    public final Object onNext;
    public final String text;
    public final Object onCancel;

    /**
     * Always sets classId 0 and the replayable AddToEndSingleStrategy, so a later view sees the
     * most recent alert.
     */
    public TouristsDataView$$State$ShowAlertCommand(String title, String text,
            Function0<Unit> onNext, Function0<Unit> onCancel) {
        super("showAlert", AddToEndSingleStrategy.class);
        this.classId = 0;
        this.title = title;
        this.text = text;
        this.onNext = onNext;
        this.onCancel = onCancel;
    }

    /**
     * The Integer overload sets classId 1 and uses OneExecutionStateStrategy. Its parameters come
     * in the order title, onNext, text, onCancel.
     */
    public TouristsDataView$$State$ShowAlertCommand(String title, Integer onNext, String text, Integer onCancel) {
        super("showCancellationDialog", OneExecutionStateStrategy.class);
        this.classId = 1;
        this.title = title;
        this.onNext = onNext;
        this.text = text;
        this.onCancel = onCancel;
    }

    @Override
    public void apply(MvpView mvpView) {
        switch (classId) {
            case 0:
                ((TouristsDataView) mvpView).showAlert(this.title, this.text,
                        (Function0<Unit>) this.onNext,
                        (Function0<Unit>) this.onCancel);
                return;
            default:
                ((OrderDetailsView) mvpView)
                        .showCancellationDialog(this.title, (Integer) this.onNext, this.text, (Integer) this.onCancel);
                return;
        }
    }
}
