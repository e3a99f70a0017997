/*
 * Holds the ShimmerFrameLayout that serves as a row's item view, so binding code can reach it
 * directly.
 */
package app.ui.shimmer;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import com.facebook.shimmer.ShimmerFrameLayout;

public final class ShimmerViewHolder extends ViewHolder {

    public final ShimmerFrameLayout shimmerLayout;

    public ShimmerViewHolder(ShimmerFrameLayout layout) {
        super(layout);
        shimmerLayout = layout;
    }
}
