package app.ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ShimmerListBinding2 implements ViewBinding {
    @androidx.annotation.NonNull
    public final    android.widget.LinearLayout rootLayout;

    @androidx.annotation.NonNull
    public final    com.ub.onlinetours.utils.shimmer.ShimmerRecyclerView shimmerRecyclerView;

    public ShimmerListBinding2(@NonNull    android.widget.LinearLayout rootLayout,
                               @NonNull    com.ub.onlinetours.utils.shimmer.ShimmerRecyclerView shimmerRecyclerView) {
        this.rootLayout = rootLayout;
        this.shimmerRecyclerView = shimmerRecyclerView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

}
