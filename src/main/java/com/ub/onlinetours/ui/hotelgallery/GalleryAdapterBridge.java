package com.ub.onlinetours.ui.hotelgallery;

import base.BaseFragment;

import com.ub.onlinetours.ui.reviews.fragment.ReviewsGalleryHost;

import grid.SpanLookup;

/**
 * Grid span lookup that delegates each position's span size to the owning fragment's gallery
 * adapter.
 */
public final class GalleryAdapterBridge extends SpanLookup {
    // 0: owner is a HotelGalleryFragment, otherwise a ReviewsGalleryHost.
    public final int variant;
    public final BaseFragment owner;

    public GalleryAdapterBridge(BaseFragment baseFragment, int i) {
        this.variant = i;
        this.owner = baseFragment;
    }

    // Span size of the item at the given position, taken from the owner's gallery adapter.
    @Override
    public final int spanSize(int i) {
        // Any nonzero variant casts owner to ReviewsGalleryHost. An owner whose type does not
        // match its variant throws ClassCastException.
        switch (this.variant) {
            case 0:
                return ((HotelGalleryFragment) this.owner).getGalleryAdapter().spanSizeAt(i);
            default:
                return ((ReviewsGalleryHost) this.owner).getGalleryAdapter().spanSizeAt(i);
        }
    }
}
