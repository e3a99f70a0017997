/*
 * Binds fragment_reviews, a FrameLayout root with nineteen bound children. Three of them are
 * included layouts exposed through ItemStateErrorBinding, ItemAlertInfoBinding and
 * ViewToolbarBinding. bind looks up every id in one fixed order, wraps each included view in its
 * binding as soon as it is found, and passes all the results to the constructor. The first absent
 * id stops the process with a NullPointerException that names it, so nothing is left partly bound.
 * The fields are final and tied to the single tree given to bind.
 */
package com.ub.onlinetours.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ub.onlinetours.utils.shimmer.ShimmerRecyclerView;
import com.ub.onlinetours.views.buttons.OLTButton;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.ub.onlinetours.R;

public final class FragmentReviewsBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * Both buttons in this layout are the app's OLTButton, not a platform Button, so their lookups
   * fail with ClassCastException if the layout uses another class.
   */
  @NonNull
  public final OLTButton addReviewButton;

  /**
   * Icon, title and value views come in three parallel sets (food, room, service); each of the
   * nine views is a separate required lookup.
   */
  @NonNull
  public final ImageView blockFoodIcon;

  @NonNull
  public final TextView blockFoodTitle;

  @NonNull
  public final TextView blockFoodValue;

  @NonNull
  public final ImageView blockRoomIcon;

  @NonNull
  public final TextView blockRoomTitle;

  @NonNull
  public final TextView blockRoomValue;

  @NonNull
  public final ImageView blockServiceIcon;

  @NonNull
  public final TextView blockServiceTitle;

  @NonNull
  public final TextView blockServiceValue;

  @NonNull
  public final OLTButton btnBuyTour;

  /**
   * Bound separately from btnBuyTour and the price TextViews; it is required under its own id.
   */
  @NonNull
  public final ConstraintLayout panelPriceButton;

  @NonNull
  public final ShimmerRecyclerView rvReviewContent;

  /**
   * The field is an ItemStateErrorBinding built from the view with id shimmer_price_button; the
   * views inside it are reached through that binding.
   */
  @NonNull
  public final ItemStateErrorBinding shimmerPriceButton;

  /**
   * An ItemAlertInfoBinding built from the sorting_button view, so that view's inner children are
   * reached through this binding's fields.
   */
  @NonNull
  public final ItemAlertInfoBinding sortingButton;

  @NonNull
  public final ViewToolbarBinding toolbar;

  @NonNull
  public final TextView tvBuyHotelCost;

  @NonNull
  public final TextView tvBuyHotelFrozenMiles;

  @NonNull
  public final TextView tvRating;

  /**
   * Takes twenty references in bind's lookup order; the constructor itself does no checking.
   */
  public FragmentReviewsBinding(@NonNull FrameLayout rootView,
      @NonNull OLTButton addReviewButton, @NonNull ImageView blockFoodIcon,
      @NonNull TextView blockFoodTitle, @NonNull TextView blockFoodValue,
      @NonNull ImageView blockRoomIcon, @NonNull TextView blockRoomTitle,
      @NonNull TextView blockRoomValue, @NonNull ImageView blockServiceIcon,
      @NonNull TextView blockServiceTitle, @NonNull TextView blockServiceValue,
      @NonNull OLTButton btnBuyTour, @NonNull ConstraintLayout panelPriceButton,
      @NonNull ShimmerRecyclerView rvReviewContent,
      @NonNull ItemStateErrorBinding shimmerPriceButton,
      @NonNull ItemAlertInfoBinding sortingButton, @NonNull ViewToolbarBinding toolbar,
      @NonNull TextView tvBuyHotelCost, @NonNull TextView tvBuyHotelFrozenMiles,
      @NonNull TextView tvRating) {
    this.rootView = rootView;
    this.addReviewButton = addReviewButton;
    this.blockFoodIcon = blockFoodIcon;
    this.blockFoodTitle = blockFoodTitle;
    this.blockFoodValue = blockFoodValue;
    this.blockRoomIcon = blockRoomIcon;
    this.blockRoomTitle = blockRoomTitle;
    this.blockRoomValue = blockRoomValue;
    this.blockServiceIcon = blockServiceIcon;
    this.blockServiceTitle = blockServiceTitle;
    this.blockServiceValue = blockServiceValue;
    this.btnBuyTour = btnBuyTour;
    this.panelPriceButton = panelPriceButton;
    this.rvReviewContent = rvReviewContent;
    this.shimmerPriceButton = shimmerPriceButton;
    this.sortingButton = sortingButton;
    this.toolbar = toolbar;
    this.tvBuyHotelCost = tvBuyHotelCost;
    this.tvBuyHotelFrozenMiles = tvBuyHotelFrozenMiles;
    this.tvRating = tvRating;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReviewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReviewsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot false keeps the inflated root as the return value; with true the inflater would
    // return parent, and bind would search the wrong tree.
    View root = inflater.inflate(R.layout.fragment_reviews, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReviewsBinding bind(@NonNull View rootView) {
    // Updated before each lookup so the error path can name the one that failed.
    int id;
    missingId: {
      id = R.id.add_review_button;
      // Lookups run in the order written here; a missing add_review_button stops bind before any
      // other view is checked.
      OLTButton addReviewButton = ViewBindings.findChildViewById(rootView, id);
      if (addReviewButton == null) {
        break missingId;
      }

      id = R.id.block_food_icon;
      ImageView blockFoodIcon = ViewBindings.findChildViewById(rootView, id);
      if (blockFoodIcon == null) {
        break missingId;
      }

      id = R.id.block_food_title;
      TextView blockFoodTitle = ViewBindings.findChildViewById(rootView, id);
      if (blockFoodTitle == null) {
        break missingId;
      }

      id = R.id.block_food_value;
      TextView blockFoodValue = ViewBindings.findChildViewById(rootView, id);
      if (blockFoodValue == null) {
        break missingId;
      }

      id = R.id.block_room_icon;
      ImageView blockRoomIcon = ViewBindings.findChildViewById(rootView, id);
      if (blockRoomIcon == null) {
        break missingId;
      }

      id = R.id.block_room_title;
      TextView blockRoomTitle = ViewBindings.findChildViewById(rootView, id);
      if (blockRoomTitle == null) {
        break missingId;
      }

      id = R.id.block_room_value;
      TextView blockRoomValue = ViewBindings.findChildViewById(rootView, id);
      if (blockRoomValue == null) {
        break missingId;
      }

      id = R.id.block_service_icon;
      ImageView blockServiceIcon = ViewBindings.findChildViewById(rootView, id);
      if (blockServiceIcon == null) {
        break missingId;
      }

      id = R.id.block_service_title;
      TextView blockServiceTitle = ViewBindings.findChildViewById(rootView, id);
      if (blockServiceTitle == null) {
        break missingId;
      }

      id = R.id.block_service_value;
      TextView blockServiceValue = ViewBindings.findChildViewById(rootView, id);
      if (blockServiceValue == null) {
        break missingId;
      }

      id = R.id.btn_buy_tour;
      OLTButton btnBuyTour = ViewBindings.findChildViewById(rootView, id);
      if (btnBuyTour == null) {
        break missingId;
      }

      id = R.id.panel_price_button;
      ConstraintLayout panelPriceButton = ViewBindings.findChildViewById(rootView, id);
      if (panelPriceButton == null) {
        break missingId;
      }

      id = R.id.rv_review_content;
      ShimmerRecyclerView rvReviewContent = ViewBindings.findChildViewById(rootView, id);
      if (rvReviewContent == null) {
        break missingId;
      }

      id = R.id.shimmer_price_button;
      // Found as a plain View, then wrapped in the next step.
      View shimmerPriceButton = ViewBindings.findChildViewById(rootView, id);
      if (shimmerPriceButton == null) {
        break missingId;
      }
      // Wrapped immediately, before sorting_button is searched, so whatever checks
      // ItemStateErrorBinding.bind makes run at this point in the sequence.
      ItemStateErrorBinding binding_shimmerPriceButton = ItemStateErrorBinding.bind(shimmerPriceButton);

      id = R.id.sorting_button;
      View sortingButton = ViewBindings.findChildViewById(rootView, id);
      if (sortingButton == null) {
        break missingId;
      }
      ItemAlertInfoBinding binding_sortingButton = ItemAlertInfoBinding.bind(sortingButton);

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar binding is made here from the included toolbar view; the lookups for the price
      // texts and the rating come after it.
      ViewToolbarBinding binding_toolbar = ViewToolbarBinding.bind(toolbar);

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

      // All nineteen lookups and three nested binds have passed; the cast requires the layout root
      // to be a FrameLayout.
      return new FragmentReviewsBinding((FrameLayout) rootView, addReviewButton, blockFoodIcon, blockFoodTitle, blockFoodValue, blockRoomIcon, blockRoomTitle, blockRoomValue, blockServiceIcon, blockServiceTitle, blockServiceValue, btnBuyTour, panelPriceButton, rvReviewContent, binding_shimmerPriceButton, binding_sortingButton, binding_toolbar, tvBuyHotelCost, tvBuyHotelFrozenMiles, tvRating);
    }
    // For example, with everything present except tv_rating, the checks reach the last lookup and
    // the message ends in id/tv_rating.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
