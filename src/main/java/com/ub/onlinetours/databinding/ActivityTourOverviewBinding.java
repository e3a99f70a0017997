/*
 * Gives typed access to the 35 required child views of the activity_tour_overview layout, which
 * sit under a FrameLayout root. inflate creates the tree and always ends in bind. bind looks each
 * child up in a fixed order and keeps the current id so that a missing view can be named. It also
 * builds sub-bindings for two included layouts, the toolbar and the shimmer price button. Only
 * after every lookup succeeds does it call the constructor, which stores each reference once in a
 * final field.
 */
package com.ub.onlinetours.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.chip.ChipGroup;
import com.ub.onlinetours.views.buttons.OLTButton;
import com.ub.onlinetours.views.flowlayout.FlowLayout;

import ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.ub.onlinetours.R;

public final class ActivityTourOverviewBinding implements ViewBinding {
  /**
   * Root of the inflated tree; bind fills it by casting the view it was given to FrameLayout, and
   * getRoot returns it.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final MaterialCardView banner;

  @NonNull
  public final ImageView bannerImage;

  @NonNull
  public final TextView bannerSubtitle;

  @NonNull
  public final TextView bannerTitle;

  @NonNull
  public final RecyclerView bottomAlerts;

  /**
   * Typed as OLTButton; if the view with id btn_buy_tour is of another class, bind fails with
   * ClassCastException when it assigns the lookup result.
   */
  @NonNull
  public final OLTButton btnBuyTour;

  @NonNull
  public final LinearLayout buttonsContainer;

  @NonNull
  public final ChipGroup cgLabels;

  /**
   * Typed as FlowLayout, unlike cgLabels, which is a ChipGroup.
   */
  @NonNull
  public final FlowLayout cgTags;

  /**
   * The pager indicator and its container are two separate required lookups, so removing either
   * from the layout makes bind throw.
   */
  @NonNull
  public final ScrollingPagerIndicator indicatorToursHotelImage;

  @NonNull
  public final LinearLayout indicatorToursHotelImageContainer;

  @NonNull
  public final ImageView ivAddFavorite;

  @NonNull
  public final LinearLayout llShieldAnchor;

  @NonNull
  public final NestedScrollView nsvTourOverview;

  @NonNull
  public final ConstraintLayout panelPriceButton;

  @NonNull
  public final RecyclerView richContentContainer;

  /**
   * Found under the id shimmer_comtainer, spelled exactly so in the lookup.
   */
  @NonNull
  public final LinearLayout shimmerComtainer;

  /**
   * Holds an ItemStateErrorBinding built from the shimmer_price_button include, not the view
   * itself; that layout's children are reached through this binding.
   */
  @NonNull
  public final ItemStateErrorBinding shimmerPriceButton;

  @NonNull
  public final TextView titleVisa;

  /**
   * Binding of the included toolbar layout; the hotel search and tours list bindings use the same
   * ViewToolbarBinding type for their toolbars.
   */
  @NonNull
  public final ViewToolbarBinding toolbar;

  @NonNull
  public final RecyclerView topAlerts;

  @NonNull
  public final TextView tvBuyHotelCost;

  @NonNull
  public final TextView tvBuyHotelFrozenMiles;

  @NonNull
  public final TextView tvRating;

  @NonNull
  public final TextView tvReviewInfo;

  @NonNull
  public final TextView tvTourCountryName;

  @NonNull
  public final TextView tvTourHotelName;

  @NonNull
  public final ConstraintLayout visaShield;

  @NonNull
  public final ViewPager2 vpToursHotelImage;

  /** The hotel's id under its name. */
  @NonNull
  public final TextView tvHotelId;

  /** The review block: its header, the review cards, the button and the rating's caption. */
  @NonNull
  public final View reviewsHeader;

  @NonNull
  public final ImageView arrowIcon;

  @NonNull
  public final RecyclerView recyclerReview;

  @NonNull
  public final TextView btnReviews;

  @NonNull
  public final TextView tvRatingText;

  /**
   * Parameters are positional and many share the TextView or RecyclerView type, so reordering them
   * here or in bind's final call still compiles but wires views to the wrong fields; the two
   * orders must match.
   */
  public ActivityTourOverviewBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialCardView banner, @NonNull ImageView bannerImage,
      @NonNull TextView bannerSubtitle, @NonNull TextView bannerTitle,
      @NonNull RecyclerView bottomAlerts, @NonNull OLTButton btnBuyTour,
      @NonNull LinearLayout buttonsContainer, @NonNull ChipGroup cgLabels,
      @NonNull FlowLayout cgTags, @NonNull ScrollingPagerIndicator indicatorToursHotelImage,
      @NonNull LinearLayout indicatorToursHotelImageContainer, @NonNull ImageView ivAddFavorite,
      @NonNull LinearLayout llShieldAnchor, @NonNull NestedScrollView nsvTourOverview,
      @NonNull ConstraintLayout panelPriceButton, @NonNull RecyclerView richContentContainer,
      @NonNull LinearLayout shimmerComtainer, @NonNull ItemStateErrorBinding shimmerPriceButton,
      @NonNull TextView titleVisa, @NonNull ViewToolbarBinding toolbar,
      @NonNull RecyclerView topAlerts, @NonNull TextView tvBuyHotelCost,
      @NonNull TextView tvBuyHotelFrozenMiles, @NonNull TextView tvRating,
      @NonNull TextView tvReviewInfo, @NonNull TextView tvTourCountryName,
      @NonNull TextView tvTourHotelName, @NonNull ConstraintLayout visaShield,
      @NonNull ViewPager2 vpToursHotelImage, @NonNull TextView tvHotelId,
      @NonNull View reviewsHeader, @NonNull ImageView arrowIcon,
      @NonNull RecyclerView recyclerReview, @NonNull TextView btnReviews,
      @NonNull TextView tvRatingText) {
    this.rootView = rootView;
    this.banner = banner;
    this.bannerImage = bannerImage;
    this.bannerSubtitle = bannerSubtitle;
    this.bannerTitle = bannerTitle;
    this.bottomAlerts = bottomAlerts;
    this.btnBuyTour = btnBuyTour;
    this.buttonsContainer = buttonsContainer;
    this.cgLabels = cgLabels;
    this.cgTags = cgTags;
    this.indicatorToursHotelImage = indicatorToursHotelImage;
    this.indicatorToursHotelImageContainer = indicatorToursHotelImageContainer;
    this.ivAddFavorite = ivAddFavorite;
    this.llShieldAnchor = llShieldAnchor;
    this.nsvTourOverview = nsvTourOverview;
    this.panelPriceButton = panelPriceButton;
    this.richContentContainer = richContentContainer;
    this.shimmerComtainer = shimmerComtainer;
    this.shimmerPriceButton = shimmerPriceButton;
    this.titleVisa = titleVisa;
    this.toolbar = toolbar;
    this.topAlerts = topAlerts;
    this.tvBuyHotelCost = tvBuyHotelCost;
    this.tvBuyHotelFrozenMiles = tvBuyHotelFrozenMiles;
    this.tvRating = tvRating;
    this.tvReviewInfo = tvReviewInfo;
    this.tvTourCountryName = tvTourCountryName;
    this.tvTourHotelName = tvTourHotelName;
    this.visaShield = visaShield;
    this.vpToursHotelImage = vpToursHotelImage;
    this.tvHotelId = tvHotelId;
    this.reviewsHeader = reviewsHeader;
    this.arrowIcon = arrowIcon;
    this.recyclerReview = recyclerReview;
    this.btnReviews = btnReviews;
    this.tvRatingText = tvRatingText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    // Returns the same FrameLayout held in rootView, typed as View as the ViewBinding interface
    // requires.
    return rootView;
  }

  @NonNull
  public static ActivityTourOverviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent: the root gets no layout parameters from a container
    // and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTourOverviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false here even when the caller asks to attach, because LayoutInflater would
    // otherwise return the parent; this way bind always receives the layout's own root.
    View root = inflater.inflate(R.layout.activity_tour_overview, parent, false);
    // When true, parent must be non-null or addView throws NullPointerException; the root is then
    // added as the parent's last child.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTourOverviewBinding bind(@NonNull View rootView) {
    // Shared by all lookups: each step writes its id first, so the exception after the block names
    // whichever view stopped binding.
    int id;
    // The labeled block lets any lookup jump straight to the error path with break, which skips
    // the constructor call at the end.
    missingId: {
      id = R.id.banner;
      // findChildViewById searches the descendants of rootView; if rootView is not a ViewGroup,
      // nothing is found and banner, the first lookup, is the id reported.
      MaterialCardView banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.banner_image;
      ImageView bannerImage = ViewBindings.findChildViewById(rootView, id);
      if (bannerImage == null) {
        break missingId;
      }

      id = R.id.banner_subtitle;
      TextView bannerSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (bannerSubtitle == null) {
        break missingId;
      }

      id = R.id.banner_title;
      TextView bannerTitle = ViewBindings.findChildViewById(rootView, id);
      if (bannerTitle == null) {
        break missingId;
      }

      id = R.id.bottom_alerts;
      RecyclerView bottomAlerts = ViewBindings.findChildViewById(rootView, id);
      if (bottomAlerts == null) {
        break missingId;
      }

      id = R.id.btn_buy_tour;
      OLTButton btnBuyTour = ViewBindings.findChildViewById(rootView, id);
      if (btnBuyTour == null) {
        break missingId;
      }

      id = R.id.buttons_container;
      LinearLayout buttonsContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonsContainer == null) {
        break missingId;
      }

      id = R.id.cg_labels;
      ChipGroup cgLabels = ViewBindings.findChildViewById(rootView, id);
      if (cgLabels == null) {
        break missingId;
      }

      id = R.id.cg_tags;
      FlowLayout cgTags = ViewBindings.findChildViewById(rootView, id);
      if (cgTags == null) {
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

      id = R.id.iv_add_favorite;
      ImageView ivAddFavorite = ViewBindings.findChildViewById(rootView, id);
      if (ivAddFavorite == null) {
        break missingId;
      }

      id = R.id.ll_shield_anchor;
      LinearLayout llShieldAnchor = ViewBindings.findChildViewById(rootView, id);
      if (llShieldAnchor == null) {
        break missingId;
      }

      id = R.id.nsv_tour_overview;
      NestedScrollView nsvTourOverview = ViewBindings.findChildViewById(rootView, id);
      if (nsvTourOverview == null) {
        break missingId;
      }

      id = R.id.panel_price_button;
      ConstraintLayout panelPriceButton = ViewBindings.findChildViewById(rootView, id);
      if (panelPriceButton == null) {
        break missingId;
      }

      id = R.id.rich_content_container;
      RecyclerView richContentContainer = ViewBindings.findChildViewById(rootView, id);
      if (richContentContainer == null) {
        break missingId;
      }

      id = R.id.shimmer_comtainer;
      LinearLayout shimmerComtainer = ViewBindings.findChildViewById(rootView, id);
      if (shimmerComtainer == null) {
        break missingId;
      }

      id = R.id.shimmer_price_button;
      // Looked up as a plain View because it is an include whose root goes to
      // ItemStateErrorBinding.bind on the next line.
      View shimmerPriceButton = ViewBindings.findChildViewById(rootView, id);
      if (shimmerPriceButton == null) {
        break missingId;
      }
      ItemStateErrorBinding binding_shimmerPriceButton = ItemStateErrorBinding.bind(shimmerPriceButton);

      id = R.id.title_visa;
      TextView titleVisa = ViewBindings.findChildViewById(rootView, id);
      if (titleVisa == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar include is handled the same way, so the toolbar field is a binding and not a
      // View.
      ViewToolbarBinding binding_toolbar = ViewToolbarBinding.bind(toolbar);

      id = R.id.top_alerts;
      RecyclerView topAlerts = ViewBindings.findChildViewById(rootView, id);
      if (topAlerts == null) {
        break missingId;
      }

      id = R.id.tv_buy_hotel_cost;
      TextView tvBuyHotelCost = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyHotelCost == null) {
        break missingId;
      }

      id = R.id.tv_buy_hotel_frozen_miles;
      TextView tvBuyHotelFrozenMiles = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyHotelFrozenMiles == null) {
        break missingId;
      }

      id = R.id.tv_rating;
      TextView tvRating = ViewBindings.findChildViewById(rootView, id);
      if (tvRating == null) {
        break missingId;
      }

      id = R.id.tv_review_info;
      TextView tvReviewInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvReviewInfo == null) {
        break missingId;
      }

      id = R.id.tv_tour_country_name;
      TextView tvTourCountryName = ViewBindings.findChildViewById(rootView, id);
      if (tvTourCountryName == null) {
        break missingId;
      }

      id = R.id.tv_tour_hotel_name;
      TextView tvTourHotelName = ViewBindings.findChildViewById(rootView, id);
      if (tvTourHotelName == null) {
        break missingId;
      }

      id = R.id.visa_shield;
      ConstraintLayout visaShield = ViewBindings.findChildViewById(rootView, id);
      if (visaShield == null) {
        break missingId;
      }

      id = R.id.vp_tours_hotel_image;
      ViewPager2 vpToursHotelImage = ViewBindings.findChildViewById(rootView, id);
      if (vpToursHotelImage == null) {
        break missingId;
      }

      // From here on, the lookups no longer follow alphabetical order; if both banner and
      // tv_hotel_id were missing, only banner would be reported, because the order of the checks
      // decides which id appears in the message.
      id = R.id.tv_hotel_id;
      TextView tvHotelId = ViewBindings.findChildViewById(rootView, id);
      if (tvHotelId == null) {
        break missingId;
      }

      id = R.id.reviews_header;
      // Kept as a plain View, so bind checks no class beyond View, and any view type carrying the
      // reviews_header id is accepted.
      View reviewsHeader = ViewBindings.findChildViewById(rootView, id);
      if (reviewsHeader == null) {
        break missingId;
      }

      id = R.id.arrow_icon;
      ImageView arrowIcon = ViewBindings.findChildViewById(rootView, id);
      if (arrowIcon == null) {
        break missingId;
      }

      id = R.id.recycler_review;
      RecyclerView recyclerReview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerReview == null) {
        break missingId;
      }

      id = R.id.btn_reviews;
      TextView btnReviews = ViewBindings.findChildViewById(rootView, id);
      if (btnReviews == null) {
        break missingId;
      }

      id = R.id.tv_rating_text;
      TextView tvRatingText = ViewBindings.findChildViewById(rootView, id);
      if (tvRatingText == null) {
        break missingId;
      }

      // Runs only after all 35 lookups succeed; the cast throws ClassCastException if the layout's
      // root is not a FrameLayout, and the arguments follow the constructor's parameter order.
      return new ActivityTourOverviewBinding((FrameLayout) rootView, banner, bannerImage, bannerSubtitle, bannerTitle, bottomAlerts, btnBuyTour, buttonsContainer, cgLabels, cgTags, indicatorToursHotelImage, indicatorToursHotelImageContainer, ivAddFavorite, llShieldAnchor, nsvTourOverview, panelPriceButton, richContentContainer, shimmerComtainer, binding_shimmerPriceButton, titleVisa, binding_toolbar, topAlerts, tvBuyHotelCost, tvBuyHotelFrozenMiles, tvRating, tvReviewInfo, tvTourCountryName, tvTourHotelName, visaShield, vpToursHotelImage, tvHotelId, reviewsHeader, arrowIcon, recyclerReview, btnReviews, tvRatingText);
    }
    // getResourceName turns the numeric id into a package:id/name string, so a missing
    // tv_rating_text yields a name ending in id/tv_rating_text.
    String missingId = rootView.getResources().getResourceName(id);
    // The message prefix is fixed, so the appended resource name alone tells which required view
    // the layout lacks.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
