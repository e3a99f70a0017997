/*
 * Function0 that returns one value read from the stored fragment, chosen by kind. Kind 0 gives the
 * status message, 1 the filters, 2 the search query, 3 the empty state, 4 the result state, and
 * any other kind the default filters.
 */
package com.ub.onlinetours.ui.toursgroup;

import kotlin.jvm.functions.Function0;

public final class PresenterFunction implements Function0 {

    /**
     * Despite its name, this holds the ToursGroupFragment given to the constructor.
     */
    public final ToursGroupFragment presenter;

    public final int kind;

    public PresenterFunction(
            final ToursGroupFragment fragment,
            final int kind
    ) {
        this.kind = kind;
        this.presenter = fragment;
    }

    @Override
    public final Object invoke() {
        // Each invoke reads through the matching static accessor again, so the value reflects the
        // fragment at call time rather than at construction.
        switch (kind) {
            case 0:
                return ToursGroupFragment.getStatusMessage(this.presenter);
            case 1:
                return ToursGroupFragment.getFilters(this.presenter);
            case 2:
                return ToursGroupFragment.getSearchQuery(this.presenter);
            case 3:
                return ToursGroupFragment.getEmptyState(this.presenter);
            case 4:
                return ToursGroupFragment.getResultState(presenter);
            default:
                return ToursGroupFragment.getDefaultFilters(this.presenter);
        }
    }
}
