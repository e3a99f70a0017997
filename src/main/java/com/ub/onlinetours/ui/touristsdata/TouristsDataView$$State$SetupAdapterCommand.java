/*
 * Captures one setupAdapter call with its two flags so that it can be replayed later on a
 * TouristsDataView.
 */
package com.ub.onlinetours.ui.touristsdata;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public final class TouristsDataView$$State$SetupAdapterCommand extends ViewCommand<TouristsDataView> {
    public final boolean canBeFilledLater;
    public final boolean middleNameNeed;

    public TouristsDataView$$State$SetupAdapterCommand(boolean canBeFilledLater, boolean middleNameNeed) {
        // AddToEndSingleStrategy keeps only the newest setupAdapter command in the queue, so a
        // view that attaches later gets just the latest pair of flags.
        super("setupAdapter", AddToEndSingleStrategy.class);
        this.canBeFilledLater = canBeFilledLater;
        this.middleNameNeed = middleNameNeed;
    }

    public void apply(TouristsDataView mvpView) {
        mvpView.setupAdapter(this.canBeFilledLater, this.middleNameNeed);
    }
}
