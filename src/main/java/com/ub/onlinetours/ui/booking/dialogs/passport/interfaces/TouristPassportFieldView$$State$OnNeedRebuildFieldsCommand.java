/*
 * Stored form of one onNeedRebuildFields call, keeping its three arguments so the view state can
 * replay the call later through apply.
 */
package com.ub.onlinetours.ui.booking.dialogs.passport.interfaces;

import moxy.MvpView;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public final class TouristPassportFieldView$$State$OnNeedRebuildFieldsCommand extends ViewCommand {
    public final boolean clear;
    public final String actorField;
    public final boolean isPut;

    public TouristPassportFieldView$$State$OnNeedRebuildFieldsCommand(String actorField, boolean clear, boolean isPut) {
        // The method name and AddToEndSingleStrategy go to the base ViewCommand, which uses them
        // to manage this command in the queue.
        super("onNeedRebuildFields", AddToEndSingleStrategy.class);
        this.clear = clear;
        this.isPut = isPut;
        this.actorField = actorField;
    }

    /**
     * The cast expects a TouristPassportFieldView; any other MvpView passed here throws
     * ClassCastException.
     */
    public final void apply(MvpView view) {
        ((TouristPassportFieldView) view).onNeedRebuildFields(this.actorField, this.clear, this.isPut);
    }
}
