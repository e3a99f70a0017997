package com.ub.onlinetours.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.chip.Chip;
import com.ub.onlinetours.views.discount.DiscountView;
import com.ub.onlinetours.views.flowlayout.FlowLayout;

import ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator;

/**
 * References to every view of one hotel card in the tour list: image pager with its indicator,
 * favourite icon, region, rating, price, tags and shield chips.
 */
public final class RvHotelItemBinding implements ViewBinding {

    /**
     * rootView and rlToursCard are separate CardView fields; the constructor does not require them
     * to be the same card.
     */
    public final CardView rootView;

    public final DiscountView bannerDiscount;

    public final FlowLayout cgTags;

    public final ImageView imageView7;

    public final ScrollingPagerIndicator indicatorToursHotelImage;

    public final LinearLayout indicatorToursHotelImageContainer;

    public final ImageView ivAddToFavorite;

    public final LinearLayout llRegion;

    public final CardView rlToursCard;

    /**
     * One shield is a CardView and three are Chips, so code that handles all shields alike must go
     * through View.
     */
    public final CardView shieldAeroflot;

    public final Chip shieldPremium;

    public final Chip shieldQuickConfirmation;

    public final Chip shieldWeRecommended;

    public final TextView tvFeatures;

    public final TextView tvHotelMilesDiscount;

    public final TextView tvPrice;

    public final TextView tvPriceNights;

    public final TextView tvRating;

    public final TextView tvRegion;

    public final TextView tvReviewInfo;

    public final TextView tvToursHotelName;

    public final ViewPager2 vpToursHotelImage;

    /**
     * Twenty-two views are stored in argument order with no checks. Callers must keep this exact
     * order, because several neighbours share a type, like the three Chips, and a swap still
     * compiles.
     */
    public RvHotelItemBinding(CardView rootView, DiscountView bannerDiscount, FlowLayout cgTags,
                               ImageView imageView7, ScrollingPagerIndicator indicatorToursHotelImage,
                               LinearLayout indicatorToursHotelImageContainer, ImageView ivAddToFavorite,
                               LinearLayout llRegion, CardView rlToursCard, CardView shieldAeroflot, Chip shieldPremium,
                               Chip shieldQuickConfirmation, Chip shieldWeRecommended, TextView tvFeatures,
                               TextView tvHotelMilesDiscount, TextView tvPrice, TextView tvPriceNights, TextView tvRating,
                               TextView tvRegion, TextView tvReviewInfo, TextView tvToursHotelName,
                               ViewPager2 vpToursHotelImage) {
        this.rootView = rootView;
        this.bannerDiscount = bannerDiscount;
        this.cgTags = cgTags;
        this.imageView7 = imageView7;
        this.indicatorToursHotelImage = indicatorToursHotelImage;
        this.indicatorToursHotelImageContainer = indicatorToursHotelImageContainer;
        this.ivAddToFavorite = ivAddToFavorite;
        this.llRegion = llRegion;
        this.rlToursCard = rlToursCard;
        this.shieldAeroflot = shieldAeroflot;
        this.shieldPremium = shieldPremium;
        this.shieldQuickConfirmation = shieldQuickConfirmation;
        this.shieldWeRecommended = shieldWeRecommended;
        this.tvFeatures = tvFeatures;
        this.tvHotelMilesDiscount = tvHotelMilesDiscount;
        this.tvPrice = tvPrice;
        this.tvPriceNights = tvPriceNights;
        this.tvRating = tvRating;
        this.tvRegion = tvRegion;
        this.tvReviewInfo = tvReviewInfo;
        this.tvToursHotelName = tvToursHotelName;
        this.vpToursHotelImage = vpToursHotelImage;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

}
