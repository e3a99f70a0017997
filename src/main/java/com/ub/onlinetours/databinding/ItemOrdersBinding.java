/*
 * Binds an order list row: a ConstraintLayout root with text views for amount, date, hotel,
 * location, meal, operator and order id, and an image gallery made of a CardView, ViewPager2,
 * ViewPagerIndicator with its container and an empty-state image. It also holds three
 * RecyclerViews for alerts and status, a cancellation label and a reviews button. inflate inflates
 * item_orders unattached, optionally attaches it, then calls bind. bind looks up the seventeen
 * required children in a fixed order, and the first missing one ends the search with a
 * NullPointerException naming its resource.
 */
package com.ub.onlinetours.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.ub.onlinetours.views.buttons.OLTButton;
import com.ub.onlinetours.views.texticon.TextViewWithIcons;
import com.ub.onlinetours.views.viewpager.ViewPagerIndicator;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.ub.onlinetours.R;

public final class ItemOrdersBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView amount;

  @NonNull
  public final TextViewWithIcons cancellationOption;

  @NonNull
  public final TextView date;

  @NonNull
  public final ImageView emptyImage;

  @NonNull
  public final TextView hotelName;

  @NonNull
  public final CardView imageBlock;

  /**
   * A ViewPagerIndicator, a different indicator class from the ScrollingPagerIndicator in
   * ItemOrderDetailsBinding.
   */
  @NonNull
  public final ViewPagerIndicator imagePageIndicator;

  @NonNull
  public final LinearLayout imagePageIndicatorContainer;

  @NonNull
  public final TextView location;

  @NonNull
  public final TextView mealType;

  @NonNull
  public final TextView operatorName;

  @NonNull
  public final TextView ordersId;

  /**
   * recyclerAlert and topRecyclerAlert are separate lists, found by the ids recycler_alert and
   * top_recycler_alert.
   */
  @NonNull
  public final RecyclerView recyclerAlert;

  @NonNull
  public final RecyclerView recyclerStatus;

  @NonNull
  public final OLTButton reviewsButton;

  @NonNull
  public final RecyclerView topRecyclerAlert;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Stores every view as given with no checks; bind is the path that guarantees none is null.
   */
  public ItemOrdersBinding(@NonNull ConstraintLayout rootView, @NonNull TextView amount,
      @NonNull TextViewWithIcons cancellationOption, @NonNull TextView date,
      @NonNull ImageView emptyImage, @NonNull TextView hotelName, @NonNull CardView imageBlock,
      @NonNull ViewPagerIndicator imagePageIndicator,
      @NonNull LinearLayout imagePageIndicatorContainer, @NonNull TextView location,
      @NonNull TextView mealType, @NonNull TextView operatorName, @NonNull TextView ordersId,
      @NonNull RecyclerView recyclerAlert, @NonNull RecyclerView recyclerStatus,
      @NonNull OLTButton reviewsButton, @NonNull RecyclerView topRecyclerAlert,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.amount = amount;
    this.cancellationOption = cancellationOption;
    this.date = date;
    this.emptyImage = emptyImage;
    this.hotelName = hotelName;
    this.imageBlock = imageBlock;
    this.imagePageIndicator = imagePageIndicator;
    this.imagePageIndicatorContainer = imagePageIndicatorContainer;
    this.location = location;
    this.mealType = mealType;
    this.operatorName = operatorName;
    this.ordersId = ordersId;
    this.recyclerAlert = recyclerAlert;
    this.recyclerStatus = recyclerStatus;
    this.reviewsButton = reviewsButton;
    this.topRecyclerAlert = topRecyclerAlert;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns the ConstraintLayout root that bind cast.
    return rootView;
  }

  @NonNull
  public static ItemOrdersBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrdersBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated with attachToRoot false so the row root itself, not parent, is passed to bind.
    View root = inflater.inflate(R.layout.item_orders, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after attaching, so a missing child throws with the row already added to
    // parent.
    return bind(root);
  }

  @NonNull
  public static ItemOrdersBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so breaking out leaves it on the missing child; e.g.
    // with no meal_type the error names R.id.meal_type and operator_name onward are never
    // searched.
    missingId: {
      id = R.id.amount;
      TextView amount = ViewBindings.findChildViewById(rootView, id);
      if (amount == null) {
        break missingId;
      }

      id = R.id.cancellation_option;
      TextViewWithIcons cancellationOption = ViewBindings.findChildViewById(rootView, id);
      if (cancellationOption == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.empty_image;
      ImageView emptyImage = ViewBindings.findChildViewById(rootView, id);
      if (emptyImage == null) {
        break missingId;
      }

      id = R.id.hotel_name;
      TextView hotelName = ViewBindings.findChildViewById(rootView, id);
      if (hotelName == null) {
        break missingId;
      }

      id = R.id.image_block;
      CardView imageBlock = ViewBindings.findChildViewById(rootView, id);
      if (imageBlock == null) {
        break missingId;
      }

      id = R.id.image_page_indicator;
      ViewPagerIndicator imagePageIndicator = ViewBindings.findChildViewById(rootView, id);
      if (imagePageIndicator == null) {
        break missingId;
      }

      id = R.id.image_page_indicator_container;
      LinearLayout imagePageIndicatorContainer = ViewBindings.findChildViewById(rootView, id);
      if (imagePageIndicatorContainer == null) {
        break missingId;
      }

      id = R.id.location;
      TextView location = ViewBindings.findChildViewById(rootView, id);
      if (location == null) {
        break missingId;
      }

      id = R.id.meal_type;
      TextView mealType = ViewBindings.findChildViewById(rootView, id);
      if (mealType == null) {
        break missingId;
      }

      id = R.id.operator_name;
      TextView operatorName = ViewBindings.findChildViewById(rootView, id);
      if (operatorName == null) {
        break missingId;
      }

      id = R.id.orders_id;
      TextView ordersId = ViewBindings.findChildViewById(rootView, id);
      if (ordersId == null) {
        break missingId;
      }

      id = R.id.recycler_alert;
      RecyclerView recyclerAlert = ViewBindings.findChildViewById(rootView, id);
      if (recyclerAlert == null) {
        break missingId;
      }

      id = R.id.recycler_status;
      RecyclerView recyclerStatus = ViewBindings.findChildViewById(rootView, id);
      if (recyclerStatus == null) {
        break missingId;
      }

      id = R.id.reviews_button;
      OLTButton reviewsButton = ViewBindings.findChildViewById(rootView, id);
      if (reviewsButton == null) {
        break missingId;
      }

      id = R.id.top_recycler_alert;
      RecyclerView topRecyclerAlert = ViewBindings.findChildViewById(rootView, id);
      if (topRecyclerAlert == null) {
        break missingId;
      }

      // Unlike the other ids this one is camelCase, R.id.viewPager, so it must match that exact
      // name in the layout.
      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root cast assumes item_orders has a ConstraintLayout root; another root type throws
      // ClassCastException even when all seventeen children exist.
      return new ItemOrdersBinding((ConstraintLayout) rootView, amount, cancellationOption, date, emptyImage, hotelName, imageBlock, imagePageIndicator, imagePageIndicatorContainer, location, mealType, operatorName, ordersId, recyclerAlert, recyclerStatus, reviewsButton, topRecyclerAlert, viewPager);
    }
    // Converts the failing id to its resource name so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
