/*
 * Holds one placeholder row whose item view is itself the ShimmerFrameLayout, kept typed in
 * mShimmer so the adapter can set and start the shimmer without casting.
 */
package com.ub.onlinetours.utils.shimmer;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;

public final class ShimmerViewHolder extends RecyclerView.ViewHolder {

    public final ShimmerFrameLayout mShimmer;

    public ShimmerViewHolder(final ShimmerFrameLayout itemView) {
        super(itemView);
        this.mShimmer = itemView;
    }

}
