/*
 * Declares an empty final class that holds no state and no behavior.
 */
package com.ub.onlinetours.ui.reviews.fragment;

public final class ReviewGalleryFragmentMarker {
}
