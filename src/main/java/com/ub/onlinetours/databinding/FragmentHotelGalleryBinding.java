/*
 * Binds the fragment_hotel_gallery layout to a holder of eleven views under a FrameLayout root.
 * These are the buy button, two ImageViews, a price panel, two RecyclerViews, a LinearLayout,
 * three TextViews and a nested ItemStateErrorBinding. inflate builds the tree and hands its root
 * to bind, which looks each ID up in a fixed order and stops at the first one missing. The nested
 * binding is built from the view found at shimmer_price_button.
 */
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
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.ub.onlinetours.R;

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

  @NonNull
  public final LinearLayout shimmerComtainer;

  /**
   * Holds the result of ItemStateErrorBinding.bind on the shimmer_price_button view, not the view
   * itself.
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
   * Stores its arguments as given, without checks; bind is the path that guarantees none of them
   * is null.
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

  @NonNull
  public static FragmentHotelGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHotelGalleryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false here even when attachToParent is true. The root is added with addView
    // afterwards, so parent must be non-null in that case.
    View root = inflater.inflate(R.layout.fragment_hotel_gallery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHotelGalleryBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress, so after a break it names the first view missing. For
    // example, if iv_search_share is absent, btn_buy_tour and iv_backarrow were found and the
    // message names iv_search_share.
    missingId: {
      id = R.id.btn_buy_tour;
      OLTButton btnBuyTour = ViewBindings.findChildViewById(rootView, id);
      if (btnBuyTour == null) {
        break missingId;
      }

      id = R.id.iv_backarrow;
      ImageView ivBackarrow = ViewBindings.findChildViewById(rootView, id);
      if (ivBackarrow == null) {
        break missingId;
      }

      id = R.id.iv_search_share;
      ImageView ivSearchShare = ViewBindings.findChildViewById(rootView, id);
      if (ivSearchShare == null) {
        break missingId;
      }

      id = R.id.panel_price_button;
      ConstraintLayout panelPriceButton = ViewBindings.findChildViewById(rootView, id);
      if (panelPriceButton == null) {
        break missingId;
      }

      id = R.id.rv_category;
      RecyclerView rvCategory = ViewBindings.findChildViewById(rootView, id);
      if (rvCategory == null) {
        break missingId;
      }

      id = R.id.rv_gallery;
      RecyclerView rvGallery = ViewBindings.findChildViewById(rootView, id);
      if (rvGallery == null) {
        break missingId;
      }

      id = R.id.shimmer_comtainer;
      LinearLayout shimmerComtainer = ViewBindings.findChildViewById(rootView, id);
      if (shimmerComtainer == null) {
        break missingId;
      }

      id = R.id.shimmer_price_button;
      // Fetched as a plain View and handed to ItemStateErrorBinding.bind before title_text_view is
      // looked up, so anything that call throws surfaces first.
      View shimmerPriceButton = ViewBindings.findChildViewById(rootView, id);
      if (shimmerPriceButton == null) {
        break missingId;
      }
      ItemStateErrorBinding binding_shimmerPriceButton = ItemStateErrorBinding.bind(shimmerPriceButton);

      id = R.id.title_text_view;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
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

      // Reached only after all eleven lookups succeed. The root must be a FrameLayout, or the cast
      // throws ClassCastException.
      return new FragmentHotelGalleryBinding((FrameLayout) rootView, btnBuyTour, ivBackarrow, ivSearchShare, panelPriceButton, rvCategory, rvGallery, shimmerComtainer, binding_shimmerPriceButton, titleTextView, tvBuyHotelCost, tvBuyHotelFrozenMiles);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown rather than a partial holder being returned, so every
    // public field of a returned binding is non-null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
