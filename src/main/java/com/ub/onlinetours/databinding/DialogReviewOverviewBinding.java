/*
 * Binds the dialog_review_overview layout, whose root is a FrameLayout, to twenty-one typed child
 * views. These are three icon-title-value blocks, a RecyclerView, price and buy controls, reviewer
 * texts and a rating. inflate builds the tree and passes its root to bind. bind resolves the
 * children one at a time and keeps the id of the current lookup, so the first absent view aborts
 * construction with its resource name. A returned binding therefore holds a complete, non-null set
 * of references, all beneath the one root that getRoot returns.
 */
package com.ub.onlinetours.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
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

/** A view binding object for a view of the {@code dialog_review_overview} layout. */
public final class DialogReviewOverviewBinding implements ViewBinding {
  /**
   * Typed as FrameLayout, so bind accepts only trees whose root is a FrameLayout.
   */
  @NonNull
  public final FrameLayout rootView;

  /** The {@code block_food_icon} view. */
  @NonNull
  public final ImageView blockFoodIcon;

  /** The {@code block_food_title} view. */
  @NonNull
  public final TextView blockFoodTitle;

  /** The {@code block_food_value} view. */
  @NonNull
  public final TextView blockFoodValue;

  /** The {@code block_room_icon} view. */
  @NonNull
  public final ImageView blockRoomIcon;

  /** The {@code block_room_title} view. */
  @NonNull
  public final TextView blockRoomTitle;

  /** The {@code block_room_value} view. */
  @NonNull
  public final TextView blockRoomValue;

  /** The {@code block_service_icon} view. */
  @NonNull
  public final ImageView blockServiceIcon;

  /** The {@code block_service_title} view. */
  @NonNull
  public final TextView blockServiceTitle;

  /** The {@code block_service_value} view. */
  @NonNull
  public final TextView blockServiceValue;

  /** The {@code btn_buy_tour} view. */
  @NonNull
  public final OLTButton btnBuyTour;

  /** The {@code close_button} view. */
  @NonNull
  public final ImageView closeButton;

  /** The {@code images} view. */
  @NonNull
  public final RecyclerView images;

  /** The {@code panel_price_button} view. */
  @NonNull
  public final ConstraintLayout panelPriceButton;

  /** The {@code review_text} view. */
  @NonNull
  public final TextView reviewText;

  /** The {@code reviewer_caption} view. */
  @NonNull
  public final TextView reviewerCaption;

  /** The {@code reviewer_name} view. */
  @NonNull
  public final TextView reviewerName;

  /** The {@code subtitle_text_view} view. */
  @NonNull
  public final TextView subtitleTextView;

  /** The {@code top_bar_container} view. */
  @NonNull
  public final ConstraintLayout topBarContainer;

  /** The {@code tv_buy_hotel_cost} view. */
  @NonNull
  public final TextView tvBuyHotelCost;

  /** The {@code tv_buy_hotel_frozen_miles} view. */
  @NonNull
  public final TextView tvBuyHotelFrozenMiles;

  /** The {@code tv_rating} view. */
  @NonNull
  public final TextView tvRating;

  /**
   * Stores each reference unchanged. The twenty-two parameters, root first, match the call at the
   * end of bind. Many share TextView or ImageView, so a swap of same-typed arguments would compile
   * silently.
   */
  public DialogReviewOverviewBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView blockFoodIcon, @NonNull TextView blockFoodTitle,
      @NonNull TextView blockFoodValue, @NonNull ImageView blockRoomIcon,
      @NonNull TextView blockRoomTitle, @NonNull TextView blockRoomValue,
      @NonNull ImageView blockServiceIcon, @NonNull TextView blockServiceTitle,
      @NonNull TextView blockServiceValue, @NonNull OLTButton btnBuyTour,
      @NonNull ImageView closeButton, @NonNull RecyclerView images,
      @NonNull ConstraintLayout panelPriceButton, @NonNull TextView reviewText,
      @NonNull TextView reviewerCaption, @NonNull TextView reviewerName,
      @NonNull TextView subtitleTextView, @NonNull ConstraintLayout topBarContainer,
      @NonNull TextView tvBuyHotelCost, @NonNull TextView tvBuyHotelFrozenMiles,
      @NonNull TextView tvRating) {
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
    this.btnBuyTour = btnBuyTour;
    this.closeButton = closeButton;
    this.images = images;
    this.panelPriceButton = panelPriceButton;
    this.reviewText = reviewText;
    this.reviewerCaption = reviewerCaption;
    this.reviewerName = reviewerName;
    this.subtitleTextView = subtitleTextView;
    this.topBarContainer = topBarContainer;
    this.tvBuyHotelCost = tvBuyHotelCost;
    this.tvBuyHotelFrozenMiles = tvBuyHotelFrozenMiles;
    this.tvRating = tvRating;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogReviewOverviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached tree with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogReviewOverviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflation never attaches here, so the returned view is the layout's own root; attaching is a
    // separate step.
    View root = inflater.inflate(R.layout.dialog_review_overview, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    // Binding runs after any attach, so a missing child throws with the root already added to
    // parent.
    return bind(root);
  }

  @NonNull
  public static DialogReviewOverviewBinding bind(@NonNull View rootView) {
    // Declared outside the block so the code after it can read the id of the lookup that failed.
    int id;
    // Each break jumps past the return to the throw; the return is the only other way out of the
    // block.
    missingId: {
      id = R.id.block_food_icon;
      // The three blocks use parallel ids for icon, title and value. All nine must be present, and
      // a block with only two of them still fails.
      ImageView blockFoodIcon = ViewBindings.findChildViewById(rootView, id);
      if (blockFoodIcon == null) {
        // Jumps to the throw with id still R.id.block_food_icon, the first id checked, which is
        // also what a root that is not a ViewGroup produces.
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
      // Typed as OLTButton; a view with this id but another class would fail the assignment cast,
      // not the null check.
      OLTButton btnBuyTour = ViewBindings.findChildViewById(rootView, id);
      if (btnBuyTour == null) {
        break missingId;
      }

      id = R.id.closeButton;
      // Looked up by R.id.closeButton.
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.images;
      // Only the RecyclerView itself is bound; the items it shows come from outside this binding.
      RecyclerView images = ViewBindings.findChildViewById(rootView, id);
      if (images == null) {
        break missingId;
      }

      id = R.id.panel_price_button;
      ConstraintLayout panelPriceButton = ViewBindings.findChildViewById(rootView, id);
      if (panelPriceButton == null) {
        break missingId;
      }

      id = R.id.review_text;
      TextView reviewText = ViewBindings.findChildViewById(rootView, id);
      if (reviewText == null) {
        break missingId;
      }

      id = R.id.reviewer_caption;
      TextView reviewerCaption = ViewBindings.findChildViewById(rootView, id);
      if (reviewerCaption == null) {
        break missingId;
      }

      id = R.id.reviewer_name;
      TextView reviewerName = ViewBindings.findChildViewById(rootView, id);
      if (reviewerName == null) {
        break missingId;
      }

      id = R.id.subtitle_text_view;
      TextView subtitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleTextView == null) {
        break missingId;
      }

      id = R.id.top_bar_container;
      ConstraintLayout topBarContainer = ViewBindings.findChildViewById(rootView, id);
      if (topBarContainer == null) {
        break missingId;
      }

      id = R.id.tv_buy_hotel_cost;
      // The cost and frozen-miles texts are separate views, and both are required even when one is
      // hidden, since lookup by id ignores visibility.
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

      // Reached only after all twenty-one lookups returned non-null; the cast then checks that the
      // root is a FrameLayout.
      return new DialogReviewOverviewBinding((FrameLayout) rootView, blockFoodIcon, blockFoodTitle, blockFoodValue, blockRoomIcon, blockRoomTitle, blockRoomValue, blockServiceIcon, blockServiceTitle, blockServiceValue, btnBuyTour, closeButton, images, panelPriceButton, reviewText, reviewerCaption, reviewerName, subtitleTextView, topBarContainer, tvBuyHotelCost, tvBuyHotelFrozenMiles, tvRating);
    }
    // Example: if only tv_rating is absent, twenty lookups pass and the last one breaks with id
    // equal to R.id.tv_rating, so the message ends with that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is used to report the absent view; callers that catch it find the
    // resource name in the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
