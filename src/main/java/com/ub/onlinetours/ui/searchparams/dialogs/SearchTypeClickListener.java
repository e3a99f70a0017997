package com.ub.onlinetours.ui.searchparams.dialogs;

import android.view.View;

/**
 * One listener class for both date areas of a TypeSearch item; whatever the kind, a click opens
 * the date picker for that type.
 */
public final class SearchTypeClickListener implements View.OnClickListener {
    public final int kind;
    public final TypeSearch typeSearch;
    public final ToursSearchBottomDialog dialog;

    public SearchTypeClickListener(ToursSearchBottomDialog toursSearchBottomDialog, TypeSearch typeSearch, int i) {
        this.kind = i;
        this.dialog = toursSearchBottomDialog;
        this.typeSearch = typeSearch;
    }

    @Override
    public final void onClick(View view) {
        int i = this.kind;
        TypeSearch typeSearch = this.typeSearch;
        ToursSearchBottomDialog toursSearchBottomDialog = this.dialog;
        switch (i) {
            case 0:
                // Both kinds open the date picker for the type; the clicked view is not needed.
                toursSearchBottomDialog.openTourDateFragment(typeSearch);
                return;
            default:
                toursSearchBottomDialog.openTourDateFragment(typeSearch);
                return;
        }
    }
}
