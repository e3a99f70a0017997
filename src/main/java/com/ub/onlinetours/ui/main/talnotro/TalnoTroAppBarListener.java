/*
 * Forwards app-bar offset changes to a static handler on one of three fragment classes, chosen by
 * the id fixed at construction. One listener class thus serves the TalnoTro, reviews and
 * tours-group screens, and the layout and offset pass through unchanged.
 */
package com.ub.onlinetours.ui.main.talnotro;

import com.google.android.material.appbar.AppBarLayout;
import com.ub.onlinetours.ui.reviews.ReviewsFragment;
import com.ub.onlinetours.ui.toursgroup.ToursGroupFragment;

import app.account.BaseFragment;
import appbar.AppBarOffsetListener;

public final class TalnoTroAppBarListener implements AppBarOffsetListener {
    public final int id;
    /**
     * Stored as the common BaseFragment type and cast only when an offset change arrives, so a
     * fragment that does not match the id throws a ClassCastException at that point.
     */
    public final BaseFragment fragment;

    public TalnoTroAppBarListener(BaseFragment baseFragment, int i) {
        this.id = i;
        this.fragment = baseFragment;
    }

    @Override
    public final void onAppBarOffsetChanged(AppBarLayout appBarLayout, int i) {
        // The id selects the fragment type and fragment is cast to it. Id 0 needs a
        // TalnoTroFragment, 1 a ReviewsFragment, and others a ToursGroupFragment.
        switch (this.id) {
            case 0:
                TalnoTroFragment.onAppBarOffsetChanged((TalnoTroFragment) this.fragment, appBarLayout, i);
                return;
            case 1:
                ReviewsFragment.onAppBarOffsetChanged((ReviewsFragment) this.fragment, appBarLayout, i);
                return;
            default:
                ToursGroupFragment.onAppBarOffsetChanged((ToursGroupFragment) this.fragment, appBarLayout, i);
                return;
        }
    }
}
