/*
 * Grid layout manager that refuses scrolling in both directions while the given
 * ShimmerRecyclerView's scrollLocked flag is set, reading that flag afresh on every call.
 */
package app.ui.shimmer;

import androidx.recyclerview.widget.GridLayoutManager;

import com.ub.onlinetours.utils.shimmer.ShimmerRecyclerView;

public final class ShimmerGridLayoutManager extends GridLayoutManager {
    public final ShimmerRecyclerView recycler;

    public ShimmerGridLayoutManager(ShimmerRecyclerView recycler, int count, int o, boolean reverse) {
        super(recycler.getContext(), count, o, reverse);
        this.recycler = recycler;
    }

    @Override
    public boolean canScrollHorizontally() {
        return (!recycler.scrollLocked);
    }

    @Override
    public boolean canScrollVertically() {
        return (!recycler.scrollLocked);
    }
}
