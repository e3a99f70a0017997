package com.ub.onlinetours.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ub.onlinetours.views.buttons.OLTButton;

/**
 * ivBackarrow is an ImageView in this binding but a CardView in the hotel map bindings. Code
 * shared across these screens can't assume one view type for that name.
 */
public final class FragmentHotelGalleryBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final OLTButton btnBuyTour;

  @NonNull
  public final ImageView ivBackarrow;

  @NonNull
  public final ImageView ivSearchShare;

  @NonNull
  public final ConstraintLayout panelPriceButton;

  @NonNull
  public final RecyclerView rvCategory;

  @NonNull
  public final RecyclerView rvGallery;

  /**
   * Keep the spelling shimmerComtainer exactly, because it is the identifier callers use.
   */
  @NonNull
  public final LinearLayout shimmerComtainer;

  /**
   * This field is a nested binding object, not a View. Its views are reached through its own
   * fields.
   */
  @NonNull
  public final ItemStateErrorBinding shimmerPriceButton;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final TextView tvBuyHotelCost;

  @NonNull
  public final TextView tvBuyHotelFrozenMiles;

  /**
   * Several arguments share a type: the two ImageViews, the two RecyclerViews and the three
   * TextViews. Swapping any pair still compiles and silently binds the wrong view.
   */
  public FragmentHotelGalleryBinding(@NonNull FrameLayout rootView,
      @NonNull OLTButton btnBuyTour, @NonNull ImageView ivBackarrow, @NonNull ImageView ivSearchShare,
      @NonNull ConstraintLayout panelPriceButton, @NonNull RecyclerView rvCategory,
      @NonNull RecyclerView rvGallery, @NonNull LinearLayout shimmerComtainer,
      @NonNull ItemStateErrorBinding shimmerPriceButton, @NonNull TextView titleTextView,
      @NonNull TextView tvBuyHotelCost, @NonNull TextView tvBuyHotelFrozenMiles) {
    this.rootView = rootView;
    this.btnBuyTour = btnBuyTour;
    this.ivBackarrow = ivBackarrow;
    this.ivSearchShare = ivSearchShare;
    this.panelPriceButton = panelPriceButton;
    this.rvCategory = rvCategory;
    this.rvGallery = rvGallery;
    this.shimmerComtainer = shimmerComtainer;
    this.shimmerPriceButton = shimmerPriceButton;
    this.titleTextView = titleTextView;
    this.tvBuyHotelCost = tvBuyHotelCost;
    this.tvBuyHotelFrozenMiles = tvBuyHotelFrozenMiles;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
