/*
 * Binds the rv_hotel_item layout, a hotel card with a CardView root. The children it binds include
 * an image ViewPager2 with its page indicator, tag and badge views, favourite and region views,
 * and price, rating and review texts. inflate builds the tree from the layout resource and hands
 * the root to bind, which looks up all 21 children one id at a time. bind returns a holder whose
 * fields are all non-null, or stops at the first id it cannot find and throws an exception naming
 * that id. The holder only keeps references; filling the views with data is left to the caller.
 */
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
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.ub.onlinetours.R;

public final class RvHotelItemBinding implements ViewBinding {

    /**
     * The card that is the layout's root; it is a different view from rlToursCard, which bind
     * finds among the root's children.
     */
    public final CardView rootView;

    /**
     * A DiscountView from the app's own views package, bound like the standard widgets.
     */
    public final DiscountView bannerDiscount;

    /**
     * Tags are held in the app's FlowLayout, a custom container, not in a ChipGroup.
     */
    public final FlowLayout cgTags;

    public final ImageView imageView7;

    /**
     * A ScrollingPagerIndicator from the tinkoff library; bind only locates it and does not attach
     * it to vpToursHotelImage, so the caller has to connect the two.
     */
    public final ScrollingPagerIndicator indicatorToursHotelImage;

    /**
     * The LinearLayout that contains the indicator; it is bound as its own field, apart from the
     * indicator.
     */
    public final LinearLayout indicatorToursHotelImageContainer;

    public final ImageView ivAddToFavorite;

    public final LinearLayout llRegion;

    /**
     * A CardView found under id rl_tours_card among the root's children, even though the name
     * suggests a RelativeLayout.
     */
    public final CardView rlToursCard;

    /**
     * Declared as a CardView, while the three shield fields that follow are Chips; bind checks
     * each type through the variable it assigns to.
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

    /**
     * The ViewPager2 for hotel images; bind looks it up last, so its id is reported only when all
     * earlier children were found.
     */
    public final ViewPager2 vpToursHotelImage;

    /**
     * Parameters follow the same order as bind's lookups, and the CardView root comes first; each
     * argument is stored unchanged in its field.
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

  @NonNull
  public static RvHotelItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvHotelItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The false argument keeps the inflater from attaching, so the inflated root, not the parent,
    // goes to bind; a non-null parent still supplies layout params.
    View root = inflater.inflate(R.layout.rv_hotel_item, parent, false);
    // When attachToParent is true the parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvHotelItemBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before every lookup, so a break leaves it holding the id that failed. For
    // example, if tv_price is missing but the 15 lookups before it succeed, id equals
    // R.id.tv_price and the remaining ids are never searched.
    missingId: {
      id = R.id.banner_discount;
      // findChildViewById is generic and takes its type from this variable; if a view of another
      // class carries this id, the assignment throws ClassCastException instead of reaching the
      // missing-id message.
      DiscountView bannerDiscount = ViewBindings.findChildViewById(rootView, id);
      if (bannerDiscount == null) {
        break missingId;
      }

      id = R.id.cg_tags;
      FlowLayout cgTags = ViewBindings.findChildViewById(rootView, id);
      if (cgTags == null) {
        break missingId;
      }

      id = R.id.image_view7;
      ImageView imageView7 = ViewBindings.findChildViewById(rootView, id);
      if (imageView7 == null) {
        break missingId;
      }

      id = R.id.indicator_tours_hotel_image;
      ScrollingPagerIndicator indicatorToursHotelImage = ViewBindings.findChildViewById(rootView, id);
      if (indicatorToursHotelImage == null) {
        break missingId;
      }

      id = R.id.indicator_tours_hotel_image_container;
      LinearLayout indicatorToursHotelImageContainer = ViewBindings.findChildViewById(rootView, id);
      if (indicatorToursHotelImageContainer == null) {
        break missingId;
      }

      // This id is written in camel case in the resources, unlike the snake_case ids around it, so
      // it must stay spelled this way to match the layout.
      id = R.id.ivAddToFavorite;
      ImageView ivAddToFavorite = ViewBindings.findChildViewById(rootView, id);
      if (ivAddToFavorite == null) {
        break missingId;
      }

      id = R.id.ll_region;
      LinearLayout llRegion = ViewBindings.findChildViewById(rootView, id);
      if (llRegion == null) {
        break missingId;
      }

      id = R.id.rl_tours_card;
      CardView rlToursCard = ViewBindings.findChildViewById(rootView, id);
      if (rlToursCard == null) {
        break missingId;
      }

      id = R.id.shield_aeroflot;
      CardView shieldAeroflot = ViewBindings.findChildViewById(rootView, id);
      if (shieldAeroflot == null) {
        break missingId;
      }

      id = R.id.shield_premium;
      Chip shieldPremium = ViewBindings.findChildViewById(rootView, id);
      if (shieldPremium == null) {
        break missingId;
      }

      id = R.id.shield_quick_confirmation;
      Chip shieldQuickConfirmation = ViewBindings.findChildViewById(rootView, id);
      if (shieldQuickConfirmation == null) {
        break missingId;
      }

      id = R.id.shield_we_recommended;
      Chip shieldWeRecommended = ViewBindings.findChildViewById(rootView, id);
      if (shieldWeRecommended == null) {
        break missingId;
      }

      id = R.id.tv_features;
      TextView tvFeatures = ViewBindings.findChildViewById(rootView, id);
      if (tvFeatures == null) {
        break missingId;
      }

      id = R.id.tv_hotel_miles_discount;
      TextView tvHotelMilesDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvHotelMilesDiscount == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_price_nights;
      TextView tvPriceNights = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceNights == null) {
        break missingId;
      }

      id = R.id.tv_rating;
      TextView tvRating = ViewBindings.findChildViewById(rootView, id);
      if (tvRating == null) {
        break missingId;
      }

      id = R.id.tv_region;
      TextView tvRegion = ViewBindings.findChildViewById(rootView, id);
      if (tvRegion == null) {
        break missingId;
      }

      id = R.id.tv_review_info;
      TextView tvReviewInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvReviewInfo == null) {
        break missingId;
      }

      id = R.id.tv_tours_hotel_name;
      TextView tvToursHotelName = ViewBindings.findChildViewById(rootView, id);
      if (tvToursHotelName == null) {
        break missingId;
      }

      id = R.id.vp_tours_hotel_image;
      ViewPager2 vpToursHotelImage = ViewBindings.findChildViewById(rootView, id);
      if (vpToursHotelImage == null) {
        break missingId;
      }

      // The root itself must be a CardView for this cast to succeed; all 21 children passed here
      // are non-null because each null lookup exits the block first.
      return new RvHotelItemBinding((CardView) rootView, bannerDiscount, cgTags, imageView7, indicatorToursHotelImage, indicatorToursHotelImageContainer, ivAddToFavorite, llRegion, rlToursCard, shieldAeroflot, shieldPremium, shieldQuickConfirmation, shieldWeRecommended, tvFeatures, tvHotelMilesDiscount, tvPrice, tvPriceNights, tvRating, tvRegion, tvReviewInfo, tvToursHotelName, vpToursHotelImage);
    }
    // getResourceName turns the failing numeric id into its package:type/name form for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
