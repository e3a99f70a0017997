/*
 * Routes clicks from HistoryTransactionMilesFragment views to its static onBackClick or
 * onHomeClick handler, picked by the type fixed at construction.
 */
package com.ub.onlinetours.ui.main.talnotro.history;

import android.view.View;

// One listener class for several buttons; type selects the action.
public final class HistoryClickHandler implements View.OnClickListener {
    public final int  type;
    public final HistoryTransactionMilesFragment fragment;

    public HistoryClickHandler(HistoryTransactionMilesFragment historyTransactionMilesFragment, int i) {
        this.type = i;
        this.fragment = historyTransactionMilesFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0:
                HistoryTransactionMilesFragment.onBackClick(fragment, view);
                break;
            // Every type other than 0, including negatives, goes to onHomeClick.
            default:
                HistoryTransactionMilesFragment.onHomeClick(fragment, view);
                break;
        }
    }
}
