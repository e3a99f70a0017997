/*
 * Moxy view command that carries a ToursGroupViewModel to a ToursGroupView. Mode 0 tags the
 * command onShowTours and calls that method; mode 1 tags it onUpdateFilteredTours and calls that
 * one. AddToEndSingleStrategy is used for both modes.
 */
package com.ub.onlinetours.ui.toursgroup;

import moxy.MvpView;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public final class ToursViewCommand extends ViewCommand {

    public final ToursGroupViewModel tours;

    public final int mode;

    public ToursViewCommand(
            ToursGroupViewModel tours,
            int mode
    ) {
        // The tag string names the view method, and the strategy class controls how the view state
        // queues the command.
        super(
                (mode == 1)
                        ? "onUpdateFilteredTours" : "onShowTours",
                ((mode == 1)
                        ? AddToEndSingleStrategy.class : AddToEndSingleStrategy.class)
        );
        this.mode = mode;
        this.tours = tours;
    }

    @Override
    public void apply(MvpView viewState) {
        switch (mode) {
            case 0:
                ((ToursGroupView) viewState).onShowTours(tours);
                return;
            default:
                ((ToursGroupView) viewState).onUpdateFilteredTours(tours);
                return;
        }
    }
}
