/*
 * Passes a TalnoTroModel, the owning fragment and the clicked view to one of three static
 * TalnoTroFragment handlers picked by id. Id 0 goes to frozen-miles info, 1 to invite accrual and
 * any other value to history transaction. The model reference is captured when the listener is
 * built.
 */
package com.ub.onlinetours.ui.main.talnotro;

import android.view.View;

import com.ub.onlinetours.di.services.api.models.response.TalnoTroModel;

public final class TalnoTroModelClickListener implements View.OnClickListener {
    public final int id;
    public final TalnoTroModel model;
    public final TalnoTroFragment fragment;

    public TalnoTroModelClickListener(TalnoTroModel talnoTroModel, TalnoTroFragment talnoTroFragment, int i) {
        this.id = i;
        this.model = talnoTroModel;
        this.fragment = talnoTroFragment;
    }

    /**
     * Shortcut for id 0, the frozen-miles-info handler; its parameters come in the reverse order
     * of the three-argument constructor.
     */
    public TalnoTroModelClickListener(TalnoTroFragment talnoTroFragment, TalnoTroModel talnoTroModel) {
        this.id = 0;
        this.fragment = talnoTroFragment;
        this.model = talnoTroModel;
    }

    @Override
    public final void onClick(View view) {
        switch (this.id) {
            case 0:
                TalnoTroFragment.onFrozenMilesInfoClick(this.model, this.fragment, view);
                return;
            case 1:
                TalnoTroFragment.onInviteAccrualClick(this.model, this.fragment, view);
                return;
            default:
                TalnoTroFragment.onHistoryTransactionClick(this.model, this.fragment, view);
                return;
        }
    }
}
