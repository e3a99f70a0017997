/*
 * Runnable bound to a ToursGroupFragment that passes the fragment to onStartSearch when kind is 0
 * and to onRefreshTours otherwise.
 */
package com.ub.onlinetours.ui.toursgroup;

public final class PresenterRunnable implements Runnable {

    public final ToursGroupFragment presenter;

    public final int kind;

    public PresenterRunnable(
            final ToursGroupFragment fragment,
            final int kind
    ) {

        this.kind = kind;
        this.presenter = (fragment);
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                ToursGroupFragment.onStartSearch(this.presenter);
                break;
            // Every non-zero kind lands here, including negative values.
            default:
                ToursGroupFragment.onRefreshTours(this.presenter);
        }
    }

}
