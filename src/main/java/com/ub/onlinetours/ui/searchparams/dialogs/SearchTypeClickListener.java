package com.ub.onlinetours.ui.searchparams.dialogs;

import android.view.View;

/**
 * One listener class for two actions on the same TypeSearch item; kind 0 means click, every other
 * value means select.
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
                // Both handlers receive the clicked view along with the dialog and the type.
                ToursSearchBottomDialog.onTypeSearchClick(toursSearchBottomDialog, typeSearch, view);
                return;
            default:
                ToursSearchBottomDialog.onTypeSearchSelect(toursSearchBottomDialog, typeSearch, view);
                return;
        }
    }
}
