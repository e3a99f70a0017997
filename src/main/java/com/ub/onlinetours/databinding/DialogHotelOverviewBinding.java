/*
 * Wraps the dialog_hotel_overview layout under a ConstraintLayout root. It holds a modal header
 * with a close image, an image ViewPager2 with a ScrollingPagerIndicator and its container, and
 * name, country, rating and review text views. It also holds a ChipGroup, a FlowLayout, three
 * RecyclerViews, a NestedScrollView and a shimmer container. inflate builds the tree and hands its
 * root to bind, which looks up all sixteen children by id in field order and then builds the
 * object. Any missing id stops the search and is reported in a NullPointerException, so every one
 * of the sixteen views must exist in the layout.
 */
package com.ub.onlinetours.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.chip.ChipGroup;
import com.ub.onlinetours.views.flowlayout.FlowLayout;

import ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.ub.onlinetours.R;

public final class DialogHotelOverviewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * One of three RecyclerViews, with topAlerts and richContentContainer; because they share a
   * type, the constructor cannot catch a mix-up between them.
   */
  @NonNull
  public final RecyclerView bottomAlerts;

  @NonNull
  public final ChipGroup cgLabels;

  /**
   * Typed as the app's FlowLayout, not a ChipGroup like cgLabels, so the view under cg_tags must
   * be a FlowLayout or bind throws ClassCastException.
   */
  @NonNull
  public final FlowLayout cgTags;

  @NonNull
  public final ImageView close;

  /**
   * Held next to vpToursHotelImage, but this class only keeps both references and does not connect
   * the indicator to the pager.
   */
  @NonNull
  public final ScrollingPagerIndicator indicatorToursHotelImage;

  @NonNull
  public final LinearLayout indicatorToursHotelImageContainer;

  @NonNull
  public final ConstraintLayout modalHeader;

  @NonNull
  public final NestedScrollView nsvTourOverview;

  @NonNull
  public final RecyclerView richContentContainer;

  /**
   * Looked up by the id shimmer_comtainer, spelled exactly as here.
   */
  @NonNull
  public final LinearLayout shimmerComtainer;

  @NonNull
  public final RecyclerView topAlerts;

  @NonNull
  public final TextView tvRating;

  @NonNull
  public final TextView tvReviewInfo;

  @NonNull
  public final TextView tvTourCountryName;

  @NonNull
  public final TextView tvTourHotelName;

  @NonNull
  public final ViewPager2 vpToursHotelImage;

  /**
   * Takes seventeen views in field order, among them three RecyclerViews, four TextViews, two
   * LinearLayouts and two ConstraintLayouts including the root, so argument order is the only
   * guard against binding the wrong view.
   */
  public DialogHotelOverviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView bottomAlerts, @NonNull ChipGroup cgLabels, @NonNull FlowLayout cgTags,
      @NonNull ImageView close, @NonNull ScrollingPagerIndicator indicatorToursHotelImage,
      @NonNull LinearLayout indicatorToursHotelImageContainer,
      @NonNull ConstraintLayout modalHeader, @NonNull NestedScrollView nsvTourOverview,
      @NonNull RecyclerView richContentContainer, @NonNull LinearLayout shimmerComtainer,
      @NonNull RecyclerView topAlerts, @NonNull TextView tvRating, @NonNull TextView tvReviewInfo,
      @NonNull TextView tvTourCountryName, @NonNull TextView tvTourHotelName,
      @NonNull ViewPager2 vpToursHotelImage) {
    this.rootView = rootView;
    this.bottomAlerts = bottomAlerts;
    this.cgLabels = cgLabels;
    this.cgTags = cgTags;
    this.close = close;
    this.indicatorToursHotelImage = indicatorToursHotelImage;
    this.indicatorToursHotelImageContainer = indicatorToursHotelImageContainer;
    this.modalHeader = modalHeader;
    this.nsvTourOverview = nsvTourOverview;
    this.richContentContainer = richContentContainer;
    this.shimmerComtainer = shimmerComtainer;
    this.topAlerts = topAlerts;
    this.tvRating = tvRating;
    this.tvReviewInfo = tvReviewInfo;
    this.tvTourCountryName = tvTourCountryName;
    this.tvTourHotelName = tvTourHotelName;
    this.vpToursHotelImage = vpToursHotelImage;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogHotelOverviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogHotelOverviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToParent true needs a non-null parent; the tree is bound only after any addView.
    View root = inflater.inflate(R.layout.dialog_hotel_overview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogHotelOverviewBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it naming the first of the sixteen ids that
    // was not found.
    missingId: {
      id = R.id.bottom_alerts;
      RecyclerView bottomAlerts = ViewBindings.findChildViewById(rootView, id);
      if (bottomAlerts == null) {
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

      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.indicator_tours_hotel_image;
      // ScrollingPagerIndicator comes from an external library, so the view with this id must be
      // of that type or the assignment throws ClassCastException.
      ScrollingPagerIndicator indicatorToursHotelImage = ViewBindings.findChildViewById(rootView, id);
      if (indicatorToursHotelImage == null) {
        break missingId;
      }

      id = R.id.indicator_tours_hotel_image_container;
      LinearLayout indicatorToursHotelImageContainer = ViewBindings.findChildViewById(rootView, id);
      if (indicatorToursHotelImageContainer == null) {
        break missingId;
      }

      id = R.id.modalHeader;
      ConstraintLayout modalHeader = ViewBindings.findChildViewById(rootView, id);
      if (modalHeader == null) {
        break missingId;
      }

      id = R.id.nsv_tour_overview;
      NestedScrollView nsvTourOverview = ViewBindings.findChildViewById(rootView, id);
      if (nsvTourOverview == null) {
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

      id = R.id.top_alerts;
      RecyclerView topAlerts = ViewBindings.findChildViewById(rootView, id);
      if (topAlerts == null) {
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

      id = R.id.vp_tours_hotel_image;
      ViewPager2 vpToursHotelImage = ViewBindings.findChildViewById(rootView, id);
      if (vpToursHotelImage == null) {
        break missingId;
      }

      // The root cast is the last step; a layout with all sixteen children but a root that is not
      // a ConstraintLayout fails here with ClassCastException.
      return new DialogHotelOverviewBinding((ConstraintLayout) rootView, bottomAlerts, cgLabels, cgTags, close, indicatorToursHotelImage, indicatorToursHotelImageContainer, modalHeader, nsvTourOverview, richContentContainer, shimmerComtainer, topAlerts, tvRating, tvReviewInfo, tvTourCountryName, tvTourHotelName, vpToursHotelImage);
    }
    // For example, with only tv_review_info missing, twelve lookups succeed before it and the
    // message names tv_review_info.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
