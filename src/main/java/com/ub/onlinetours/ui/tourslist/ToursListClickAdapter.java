/*
 * Routes a view click to ToursListFragment's toolbar navigation handler when type is 0 and to its
 * network-error dialog handler for any other type, passing along the clicked view.
 */
package com.ub.onlinetours.ui.tourslist;

import android.view.View;

public final class ToursListClickAdapter implements View.OnClickListener {
    public final int type;
    public final ToursListFragment fragment;

    public ToursListClickAdapter(ToursListFragment toursListFragment, int i) {
        this.type = i;
        this.fragment = toursListFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                ToursListFragment.onToolbarNavigationClick(this.fragment, view);
                return;
            default:
                ToursListFragment.onNetworkErrorDialogClick(this.fragment, view);
                return;
        }
    }
}
