/*
 * Feeds a RecyclerView a fixed number of loading placeholders. Every position reports the same
 * view type, the resource in layout, so onCreateViewHolder inflates that resource inside a
 * ShimmerFrameLayout taken from recyclerview_shimmer_viewholder_layout. onBindViewHolder then
 * applies the shared shimmer and starts it. The four fields are set from outside and read on every
 * create and bind.
 */
package com.ub.onlinetours.utils.shimmer;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.Shimmer;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.ub.onlinetours.R;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public final class ShimmerAdapter extends RecyclerView.Adapter<ShimmerViewHolder> {

    /**
     * Compared with RecyclerView.HORIZONTAL. Only in that case is each wrapper's width set to
     * wrap_content.
     */
    public int mLayoutOrientation;
    /**
     * Applied to every holder on bind, so a change affects only rows bound afterwards.
     */
    public Shimmer shimmer;
    /**
     * Layout resource id returned as the view type for every position, then inflated as the
     * placeholder body.
     */
    public int layout;
    /**
     * Number of placeholder rows; 0 shows none.
     */
    public int itemCount;

    /**
     * inflate with attachToRoot true returns the parent it was given. The result is therefore the
     * wrapper ShimmerFrameLayout with the placeholder as its child, and the holder wraps that
     * wrapper. The first cast needs the shimmer layout's root to be a ShimmerFrameLayout.
     */
    @NonNull
    @Override
    public final ShimmerViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
        ShimmerFrameLayout shimmerFrameLayout = (ShimmerFrameLayout)
                inflater.inflate(R.layout.recyclerview_shimmer_viewholder_layout, viewGroup, false);
        if (this.mLayoutOrientation == RecyclerView.HORIZONTAL) {
            shimmerFrameLayout.getLayoutParams().width = ViewGroup.LayoutParams.WRAP_CONTENT;
        }
        // The view type is the layout resource of the placeholder item
        return new ShimmerViewHolder(
                (ShimmerFrameLayout) inflater.inflate(
                        viewType,
                        shimmerFrameLayout,
                        true)
        );
    }

    @Override
    public final void onBindViewHolder(@NonNull ShimmerViewHolder shimmerViewHolder, final int i) {
        ShimmerFrameLayout shimmerFrameLayout = shimmerViewHolder.mShimmer;
        shimmerFrameLayout.setShimmer(shimmer);
        shimmerFrameLayout.startShimmer();
    }

    @Override
    public final int getItemCount() {
        return this.itemCount;
    }

    @Override
    public final int getItemViewType(final int position) {
        // Same value for every position, so all rows share one view type and recycle among
        // themselves.
        return this.layout;
    }

    /**
     * Source-retention annotation with no members; nothing of it reaches compiled classes.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface ItemViewType {
    }
}
