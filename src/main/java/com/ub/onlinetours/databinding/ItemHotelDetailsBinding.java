package com.ub.onlinetours.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;

/**
 * A single-layout binding with no variant; getRoot always returns the LinearLayout root.
 */
public final class ItemHotelDetailsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView description;

  @NonNull
  public final ShapeableImageView hotelDetailsImages;

  @NonNull
  public final TextView hotelDetailsSubtitle;

  @NonNull
  public final TextView hotelDetailsTitle;

  @NonNull
  public final TextView hotelName;

  @NonNull
  public final RecyclerView recyclerSummaryFeatures;

  @NonNull
  public final LinearLayout roomBlock;

  /**
   * Four of these arguments are TextViews, so passing them in the wrong order compiles and
   * silently binds the wrong views.
   */
  public ItemHotelDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView description, @NonNull ShapeableImageView hotelDetailsImages,
      @NonNull TextView hotelDetailsSubtitle, @NonNull TextView hotelDetailsTitle,
      @NonNull TextView hotelName, @NonNull RecyclerView recyclerSummaryFeatures,
      @NonNull LinearLayout roomBlock) {
    this.rootView = rootView;
    this.description = description;
    this.hotelDetailsImages = hotelDetailsImages;
    this.hotelDetailsSubtitle = hotelDetailsSubtitle;
    this.hotelDetailsTitle = hotelDetailsTitle;
    this.hotelName = hotelName;
    this.recyclerSummaryFeatures = recyclerSummaryFeatures;
    this.roomBlock = roomBlock;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
