package app.ui.shimmer;

import androidx.recyclerview.widget.GridLayoutManager;

import com.ub.onlinetours.utils.shimmer.ShimmerRecyclerView;

public final class ShimmerGridLayoutManager extends GridLayoutManager {
    public final ShimmerRecyclerView recycler;

    public ShimmerGridLayoutManager(ShimmerRecyclerView recycler, int count, int o, boolean reverse) {
        // The superclass gets count, reverse, o, not this constructor's parameter order.
        super(count, reverse, o);
        this.recycler = recycler;
    }

    /**
     * False while the recycler has scrolling locked.
     */
    @Override
    public boolean p() {
        return (!recycler.scrollLocked);
    }

    @Override
    public boolean q() {
        return (!recycler.scrollLocked);
    }
}
