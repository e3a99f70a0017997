/*
 * Supplies Moxy with the view-state for this presenter: getViewState builds a new
 * ActivatePromoCodeView$$State on every call.
 */
package com.ub.onlinetours.ui.main.talnotro.activatepromocode;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

public class ActivatePromoCodePresenter$$ViewStateProvider extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new ActivatePromoCodeView$$State();
    }
}
