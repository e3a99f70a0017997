/*
 * Immutable holder of one int position, fixed at construction and returned unchanged by
 * getPosition.
 */
package com.ub.onlinetours.ui.hotelgallery.models;

public class GalleryItem {
    private final int position;

    public GalleryItem(int position) {
        this.position = position;
    }

    public final int getPosition() {
        return this.position;
    }
}
