/*
 * Holds the views of an order header, with alertRecycler and recyclerStatus typed Object and
 * several others typed View so two constructors can fill them. Variant 0 stores RecyclerViews, a
 * ViewPager2 gallery and its page indicator; variant 1 stores nested bindings, text views, an
 * OLTButton and a FlightView. inflate and bind produce only variant 0, looking up eleven children
 * in one pass over an id array. getRoot returns the ConstraintLayout root for either variant.
 */
package com.ub.onlinetours.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.ub.onlinetours.R;
import com.ub.onlinetours.views.buttons.OLTButton;
import com.ub.onlinetours.views.flight.FlightView;
import com.ub.onlinetours.views.texticon.TextViewWithIcons;

import ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator;

public final class ItemOrderDetailsBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  /**
   * Object because variant 0 stores a RecyclerView and variant 1 a BlockFlightCityBinding; cast
   * according to variant before use, and likewise for recyclerStatus.
   */
  public final Object alertRecycler;

  /**
   * A TextViewWithIcons in variant 0 and an OLTButton in variant 1.
   */
  public final View cancellationOption;

  public final FrameLayout cancellationOptionBlock;

  public final ImageView emptyImage;

  public final TextView hotelName;

  public final View imagePageIndicator;

  public final View imagePageIndicatorContainer;

  public final TextView location;

  public final Object recyclerStatus;

  public final View topAlertRecycler;

  public final View viewPager;

  // Identifies which layout this binding instance was created for.
  public final int variant;

  @Override
  public View getRoot(){
    switch (variant) {
      case 0: return rootView;
      default: return rootView;
    }
  }

  public ItemOrderDetailsBinding(ConstraintLayout rootView,RecyclerView alertRecycler,
      TextViewWithIcons cancellationOption,FrameLayout cancellationOptionBlock,
      ImageView emptyImage,TextView hotelName,ScrollingPagerIndicator imagePageIndicator,
      LinearLayout imagePageIndicatorContainer,TextView location,RecyclerView recyclerStatus,
      RecyclerView topAlertRecycler,ViewPager2 viewPager) {
    this.variant = 0;
    this.rootView = rootView;
    this.alertRecycler = alertRecycler;
    this.cancellationOption = cancellationOption;
    this.cancellationOptionBlock = cancellationOptionBlock;
    this.emptyImage = emptyImage;
    this.hotelName = hotelName;
    this.imagePageIndicator = imagePageIndicator;
    this.imagePageIndicatorContainer = imagePageIndicatorContainer;
    this.location = location;
    this.recyclerStatus = recyclerStatus;
    this.topAlertRecycler = topAlertRecycler;
    this.viewPager = viewPager;
  }

  /**
   * Variant 1: the same field names receive different widgets, e.g. cancellationOptionBlock holds
   * a FlightView and viewPager a TextView, so code reading them must check variant first.
   */
  public ItemOrderDetailsBinding(ConstraintLayout rootView,BlockFlightCityBinding alertRecycler,
      BlockOrderDetailsRoomBinding recyclerStatus,TextView hotelName,TextView location,
      TextView topAlertRecycler,OLTButton cancellationOption,FlightView cancellationOptionBlock,
      TextView imagePageIndicator,ImageView emptyImage,TextView imagePageIndicatorContainer,
      TextView viewPager) {
    this.variant = 1;
    this.rootView = rootView;
    this.alertRecycler = alertRecycler;
    this.recyclerStatus = recyclerStatus;
    this.hotelName = hotelName;
    this.location = location;
    this.topAlertRecycler = topAlertRecycler;
    this.cancellationOption = cancellationOption;
    this.cancellationOptionBlock = cancellationOptionBlock;
    this.imagePageIndicator = imagePageIndicator;
    this.emptyImage = emptyImage;
    this.imagePageIndicatorContainer = imagePageIndicatorContainer;
    this.viewPager = viewPager;
  }

  /**
   * The order header layout (variant 0). The parent is used only for layout params unless
   * attachToParent is true.
   */
  public static ItemOrderDetailsBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflated without attaching so bind receives the layout root itself; with attachToParent
    // true, parent must be non-null.
    View root = inflater.inflate(R.layout.item_order_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Binds the order header layout; a missing view throws with its resource name. */
  public static ItemOrderDetailsBinding bind(View rootView) {
    // The order here fixes the indices used below, views[0] for alert_recycler through views[10]
    // for view_pager; reordering this array without changing the casts misassigns widgets or
    // throws ClassCastException.
    int[] ids = {R.id.alert_recycler, R.id.cancellation_option, R.id.cancellation_option_block,
        R.id.empty_image, R.id.hotel_name, R.id.image_page_indicator,
        R.id.image_page_indicator_container, R.id.location, R.id.recycler_status,
        R.id.top_alert_recycler, R.id.view_pager};
    View[] views = new View[ids.length];
    // Stops at the first null lookup, so later ids are never searched; e.g. a missing empty_image
    // at index 3 is reported and hotel_name onward are skipped.
    for (int i = 0; i < ids.length; i++) {
      views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
      if (views[i] == null) {
        throw new NullPointerException("Missing required view with ID: "
            .concat(rootView.getResources().getResourceName(ids[i])));
      }
    }
    // Each cast must match the widget class in the layout; a wrong type throws ClassCastException
    // rather than the missing-view error.
    return new ItemOrderDetailsBinding((ConstraintLayout) rootView, (RecyclerView) views[0],
        (TextViewWithIcons) views[1], (FrameLayout) views[2], (ImageView) views[3],
        (TextView) views[4], (ScrollingPagerIndicator) views[5], (LinearLayout) views[6],
        (TextView) views[7], (RecyclerView) views[8], (RecyclerView) views[9],
        (ViewPager2) views[10]);
  }
}
