/*
 * Holds the views of a review thumbnail card: the card itself, its image and the count text. There
 * is no inflate or bind. The public constructor takes views the caller has already found and
 * checks nothing, and getRoot returns the card as a MaterialCardView.
 */
package com.ub.onlinetours.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * Views of item_review_thumbnail, one photo of a review card on the hotel page.
 */
public final class ItemReviewThumbnailBinding implements ViewBinding {
    @NonNull
    private final MaterialCardView rootView;

    @NonNull
    public final ShapeableImageView galleryImage;

    @NonNull
    public final TextView galleryMoreCount;

    public ItemReviewThumbnailBinding(@NonNull MaterialCardView rootView, @NonNull ShapeableImageView galleryImage,
                                      @NonNull TextView galleryMoreCount) {
        this.rootView = rootView;
        this.galleryImage = galleryImage;
        this.galleryMoreCount = galleryMoreCount;
    }

    @Override
    @NonNull
    public MaterialCardView getRoot() {
        return rootView;
    }
}
