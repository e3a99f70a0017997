/*
 * Lazily builds one of two objects for a ReviewsGalleryHost, with the stored id choosing at invoke
 * time between the host's presenter factory and its gallery adapter factory.
 */
package com.ub.onlinetours.ui.reviews.fragment;

import kotlin.jvm.functions.Function0;

public final class ReviewGalleryFragmentSupplier implements Function0 {
    public final int id;
    public final ReviewsGalleryHost fragment;

    public ReviewGalleryFragmentSupplier(ReviewsGalleryHost reviewsGalleryHost, int i) {
        this.id = i;
        this.fragment = reviewsGalleryHost;
    }

    public final Object invoke() {
        // Only id 0 yields the presenter, and every other id, negative ones included, falls
        // through to the adapter.
        switch (this.id) {
            case 0:
                return ReviewsGalleryHost.createPresenter(this.fragment);
            default:
                return ReviewsGalleryHost.createGalleryAdapter(this.fragment);
        }
    }
}
