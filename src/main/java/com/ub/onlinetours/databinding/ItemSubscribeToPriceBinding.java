/*
 * Binds item_subscribe_to_price, a LinearLayout root whose thirteen child views are held as typed
 * fields. They include texts, a price-difference container with two icons, a RecyclerView, a
 * ShapeableImageView and an OLTButton. Either inflate overload inflates the layout detached, adds
 * it to parent when asked and passes it to bind. bind looks up the ids in alphabetical order and
 * stops at the first missing one, throwing NullPointerException with that id's resource name. It
 * constructs the binding only when every lookup succeeds, so each field of a binding from bind is
 * non-null.
 */
package com.ub.onlinetours.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.ub.onlinetours.views.buttons.OLTButton;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.ub.onlinetours.R;

public final class ItemSubscribeToPriceBinding implements ViewBinding {
  /**
   * The object bind received; getRoot returns it.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView currentPrice;

  @NonNull
  public final TextView descriptionPrice;

  @NonNull
  public final TextView priceDiff;

  @NonNull
  public final ConstraintLayout priceDiffContainer;

  @NonNull
  public final ImageView priceDiffLeftIcon;

  @NonNull
  public final ImageView priceDiffRightIcon;

  @NonNull
  public final RecyclerView recyclerSummaryFeatures;

  @NonNull
  public final ConstraintLayout subscribeToHotelBlock;

  @NonNull
  public final ShapeableImageView subscribeToPriceImage;

  @NonNull
  public final TextView subscribeToPriceSubtitle;

  @NonNull
  public final TextView subscribeToPriceTitle;

  @NonNull
  public final TextView updateTime;

  @NonNull
  public final OLTButton viewToursButton;

  /**
   * Stores each view as given without checks; bind is the path that guarantees non-null arguments.
   */
  public ItemSubscribeToPriceBinding(@NonNull LinearLayout rootView,
      @NonNull TextView currentPrice, @NonNull TextView descriptionPrice,
      @NonNull TextView priceDiff, @NonNull ConstraintLayout priceDiffContainer,
      @NonNull ImageView priceDiffLeftIcon, @NonNull ImageView priceDiffRightIcon,
      @NonNull RecyclerView recyclerSummaryFeatures, @NonNull ConstraintLayout subscribeToHotelBlock,
      @NonNull ShapeableImageView subscribeToPriceImage, @NonNull TextView subscribeToPriceSubtitle,
      @NonNull TextView subscribeToPriceTitle, @NonNull TextView updateTime,
      @NonNull OLTButton viewToursButton) {
    this.rootView = rootView;
    this.currentPrice = currentPrice;
    this.descriptionPrice = descriptionPrice;
    this.priceDiff = priceDiff;
    this.priceDiffContainer = priceDiffContainer;
    this.priceDiffLeftIcon = priceDiffLeftIcon;
    this.priceDiffRightIcon = priceDiffRightIcon;
    this.recyclerSummaryFeatures = recyclerSummaryFeatures;
    this.subscribeToHotelBlock = subscribeToHotelBlock;
    this.subscribeToPriceImage = subscribeToPriceImage;
    this.subscribeToPriceSubtitle = subscribeToPriceSubtitle;
    this.subscribeToPriceTitle = subscribeToPriceTitle;
    this.updateTime = updateTime;
    this.viewToursButton = viewToursButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSubscribeToPriceBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate with no parent; the caller attaches the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSubscribeToPriceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root that bind expects, not parent.
    View root = inflater.inflate(R.layout.item_subscribe_to_price, parent, false);
    if (attachToParent) {
      // addView is called on parent, so parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSubscribeToPriceBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it names the missing view. For example, if only
    // price_diff_container is absent, current_price through price_diff pass and the message ends
    // with id/price_diff_container.
    int id;
    missingId: {
      id = R.id.current_price;
      TextView currentPrice = ViewBindings.findChildViewById(rootView, id);
      if (currentPrice == null) {
        break missingId;
      }

      id = R.id.description_price;
      TextView descriptionPrice = ViewBindings.findChildViewById(rootView, id);
      if (descriptionPrice == null) {
        break missingId;
      }

      id = R.id.price_diff;
      TextView priceDiff = ViewBindings.findChildViewById(rootView, id);
      if (priceDiff == null) {
        break missingId;
      }

      id = R.id.price_diff_container;
      ConstraintLayout priceDiffContainer = ViewBindings.findChildViewById(rootView, id);
      if (priceDiffContainer == null) {
        break missingId;
      }

      id = R.id.price_diff_left_icon;
      ImageView priceDiffLeftIcon = ViewBindings.findChildViewById(rootView, id);
      if (priceDiffLeftIcon == null) {
        break missingId;
      }

      id = R.id.price_diff_right_icon;
      ImageView priceDiffRightIcon = ViewBindings.findChildViewById(rootView, id);
      if (priceDiffRightIcon == null) {
        break missingId;
      }

      id = R.id.recycler_summary_features;
      RecyclerView recyclerSummaryFeatures = ViewBindings.findChildViewById(rootView, id);
      if (recyclerSummaryFeatures == null) {
        break missingId;
      }

      id = R.id.subscribe_to_hotel_block;
      ConstraintLayout subscribeToHotelBlock = ViewBindings.findChildViewById(rootView, id);
      if (subscribeToHotelBlock == null) {
        break missingId;
      }

      id = R.id.subscribe_to_price_image;
      ShapeableImageView subscribeToPriceImage = ViewBindings.findChildViewById(rootView, id);
      if (subscribeToPriceImage == null) {
        break missingId;
      }

      id = R.id.subscribe_to_price_subtitle;
      TextView subscribeToPriceSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (subscribeToPriceSubtitle == null) {
        break missingId;
      }

      id = R.id.subscribe_to_price_title;
      TextView subscribeToPriceTitle = ViewBindings.findChildViewById(rootView, id);
      if (subscribeToPriceTitle == null) {
        break missingId;
      }

      id = R.id.update_time;
      TextView updateTime = ViewBindings.findChildViewById(rootView, id);
      if (updateTime == null) {
        break missingId;
      }

      id = R.id.view_tours_button;
      // OLTButton is a project view type; a view with this id of another type fails the assignment
      // with ClassCastException.
      OLTButton viewToursButton = ViewBindings.findChildViewById(rootView, id);
      if (viewToursButton == null) {
        break missingId;
      }

      // Arguments follow the constructor's order, which matches the lookup order. Swapping two
      // arguments of the same type, such as two TextViews, would still compile but bind the wrong
      // views.
      return new ItemSubscribeToPriceBinding((LinearLayout) rootView, currentPrice, descriptionPrice, priceDiff, priceDiffContainer, priceDiffLeftIcon, priceDiffRightIcon, recyclerSummaryFeatures, subscribeToHotelBlock, subscribeToPriceImage, subscribeToPriceSubtitle, subscribeToPriceTitle, updateTime, viewToursButton);
    }
    // Reached only by a break, so id holds the first missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
