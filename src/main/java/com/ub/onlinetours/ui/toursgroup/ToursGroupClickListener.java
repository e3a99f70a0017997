/*
 * Click listener bound to a ToursGroupFragment that forwards the clicked view to a static handler
 * chosen by kind: 0 goes to onButtonClick, 1 to onFilterClick, and any other kind to onSortClick.
 */
package com.ub.onlinetours.ui.toursgroup;

import android.view.View;

public final class ToursGroupClickListener implements View.OnClickListener {

    public final int kind;

    public final ToursGroupFragment presenter;

    public ToursGroupClickListener(
            ToursGroupFragment fragment,
            int kind
    ) {
        this.kind = kind;
        this.presenter = fragment;
    }

    @Override
    public final void onClick(
            final View view
    ) {
        // kind is final, so one listener instance always routes to the same handler. Each target
        // needs its own instance.
        switch (kind) {
            case 0:
                ToursGroupFragment.onButtonClick(presenter, view);
                break;
            case 1:
                ToursGroupFragment.onFilterClick(presenter, view);
                break;
            default:
                ToursGroupFragment.onSortClick(presenter, view);
        }
    }

}
