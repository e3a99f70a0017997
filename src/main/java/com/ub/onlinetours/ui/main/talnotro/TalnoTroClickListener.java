/*
 * Routes clicks to one of four static TalnoTroFragment handlers, chosen by the id fixed at
 * construction, and passes the fragment and clicked view along. Ids 0, 1 and 2 go to the
 * purchase-accrual, back and hotel-review-accrual handlers, and any other id goes to the
 * app-review-accrual handler.
 */
package com.ub.onlinetours.ui.main.talnotro;

import android.view.View;

public final class TalnoTroClickListener implements View.OnClickListener {
    public final int id;
    public final TalnoTroFragment fragment;

    public TalnoTroClickListener(TalnoTroFragment talnoTroFragment, int i) {
        this.id = i;
        this.fragment = talnoTroFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.id) {
            case 0:
                TalnoTroFragment.onPurchaseAccrualClick(this.fragment, view);
                return;
            case 1:
                TalnoTroFragment.onBackClick(this.fragment, view);
                return;
            case 2:
                TalnoTroFragment.onHotelReviewAccrualClick(this.fragment, view);
                return;
            default:
                TalnoTroFragment.onAppReviewAccrualClick(this.fragment, view);
                return;
        }
    }
}
