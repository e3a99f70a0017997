package com.ub.onlinetours.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

public final class RvReviewsGalleryItemBinding implements ViewBinding {
    public final CardView rootView;

    public final ImageView image;

    /**
     * Both views are stored as given, with no null checks; getRoot returns the CardView itself.
     */
    public RvReviewsGalleryItemBinding(CardView rootView, ImageView image) {
        this.rootView = rootView;
        this.image = image;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

}
