package com.ub.onlinetours.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.ub.onlinetours.views.buttons.OLTButton;
import com.ub.onlinetours.views.flight.FlightView;
import com.ub.onlinetours.views.texticon.TextViewWithIcons;

import ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator;

/**
 * Two layouts share this class, both rooted at a ConstraintLayout. The alertRecycler and
 * recyclerStatus fields are Object because variant 1 stores nested bindings in them instead of
 * RecyclerViews. Check variant before casting any field.
 */
public final class ItemOrderDetailsBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final Object alertRecycler;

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
    // Both variants use a ConstraintLayout root, so the result does not depend on variant.
    switch (variant) {
      case 0: return rootView;
      default: return rootView;
    }
  }

  /**
   * Variant 0: the fields hold RecyclerViews, a ViewPager2 and a ScrollingPagerIndicator as their
   * names suggest.
   */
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
   * Variant 1 uses a different argument order, and the same field names hold other kinds of
   * object. For example, viewPager is a TextView, cancellationOptionBlock is a FlightView and
   * recyclerStatus is a BlockOrderDetailsRoomBinding.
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

}
