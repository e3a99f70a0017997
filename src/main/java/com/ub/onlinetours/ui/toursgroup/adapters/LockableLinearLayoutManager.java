package com.ub.onlinetours.ui.toursgroup.adapters;

import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * Locks scrolling on both axes until scrollEnabled is set; the flag starts false, so a new
 * instance does not scroll.
 */
public final class LockableLinearLayoutManager extends LinearLayoutManager {
    // Scrolling is possible only while this flag is set
    public boolean scrollEnabled;

    @Override
    public final boolean canScrollHorizontally() {
        return scrollEnabled && super.canScrollHorizontally();
    }

    @Override
    public final boolean canScrollVertically() {
        return scrollEnabled && super.canScrollVertically();
    }

    public LockableLinearLayoutManager(int orientation, boolean reverseLayout) {
        // LinearLayoutManager does not use the context argument
        super(null, orientation, reverseLayout);
    }
}
