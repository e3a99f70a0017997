/*
 * Wraps a HotelGalleryFragment as a no-argument Kotlin function whose invoke() returns the
 * presenter, categories adapter or gallery adapter from the fragment's static factories, chosen by
 * variant.
 */
package com.ub.onlinetours.ui.hotelgallery;

import kotlin.jvm.functions.Function0;

public final class HotelGallerySupplier implements Function0 {
    // Selects which of the fragment's factory methods invoke() calls.
    public final int variant;
    public final HotelGalleryFragment fragment;

    public HotelGallerySupplier(HotelGalleryFragment hotelGalleryFragment, int i) {
        this.variant = i;
        this.fragment = hotelGalleryFragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                return HotelGalleryFragment.createPresenter(this.fragment);
            case 1:
                return HotelGalleryFragment.createCategoriesAdapter(this.fragment);
            // Any value other than 0 or 1, such as 2 or -1, lands here.
            default:
                return HotelGalleryFragment.createGalleryAdapter(this.fragment);
        }
    }
}
