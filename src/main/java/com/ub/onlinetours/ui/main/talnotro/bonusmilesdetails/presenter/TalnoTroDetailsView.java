/*
 * View contract for the details screen: set its list of TalnoTroDetailsItem rows, and show or hide
 * the shimmer.
 */
package com.ub.onlinetours.ui.main.talnotro.bonusmilesdetails.presenter;

import com.ub.onlinetours.ui.base.BaseView;

import com.ub.onlinetours.ui.main.talnotro.bonusmilesdetails.adapter.TalnoTroDetailsItem;

import java.util.List;

public interface TalnoTroDetailsView extends BaseView {
    void update(List<TalnoTroDetailsItem> model);

    void showShimmer();
    void hideShimmer();
}
