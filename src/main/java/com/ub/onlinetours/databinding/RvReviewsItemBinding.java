package com.ub.onlinetours.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ub.onlinetours.views.buttons.ButtonTertiary;

/**
 * Binding for one review card. Each rating block (food, room, service) has the same icon, title
 * and value trio.
 */
public final class RvReviewsItemBinding implements ViewBinding {
    public final CardView rootView;

    public final ImageView blockFoodIcon;

    public final TextView blockFoodTitle;

    public final TextView blockFoodValue;

    public final ImageView blockRoomIcon;

    public final TextView blockRoomTitle;

    public final TextView blockRoomValue;

    public final ImageView blockServiceIcon;

    public final TextView blockServiceTitle;

    public final TextView blockServiceValue;

    /**
     * A nested list inside the card, held apart from the rating blocks.
     */
    public final RecyclerView images;

    public final TextView reviewText;

    public final TextView reviewerCaption;

    public final TextView reviewerName;

    public final TextView tvRating;

    public final ButtonTertiary viewAll;

    /**
     * Most parameters are TextView, so swapping two arguments still compiles and wires the wrong
     * view; keep every call in this exact order. No argument is null-checked.
     */
    public RvReviewsItemBinding(CardView rootView, ImageView blockFoodIcon,
            TextView blockFoodTitle, TextView blockFoodValue, ImageView blockRoomIcon,
            TextView blockRoomTitle, TextView blockRoomValue, ImageView blockServiceIcon,
            TextView blockServiceTitle, TextView blockServiceValue, RecyclerView images,
            TextView reviewText, TextView reviewerCaption, TextView reviewerName,
            TextView tvRating, ButtonTertiary viewAll) {
        this.rootView = rootView;
        this.blockFoodIcon = blockFoodIcon;
        this.blockFoodTitle = blockFoodTitle;
        this.blockFoodValue = blockFoodValue;
        this.blockRoomIcon = blockRoomIcon;
        this.blockRoomTitle = blockRoomTitle;
        this.blockRoomValue = blockRoomValue;
        this.blockServiceIcon = blockServiceIcon;
        this.blockServiceTitle = blockServiceTitle;
        this.blockServiceValue = blockServiceValue;
        this.images = images;
        this.reviewText = reviewText;
        this.reviewerCaption = reviewerCaption;
        this.reviewerName = reviewerName;
        this.tvRating = tvRating;
        this.viewAll = viewAll;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

}
