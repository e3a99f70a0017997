package com.ub.onlinetours.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.ub.onlinetours.views.flowlayout.FlowLayout;

import ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator;

/**
 * Views of the room type bottom sheet: a ViewPager2 gallery with a ScrollingPagerIndicator, tags
 * in a FlowLayout and a features RecyclerView. There is no $r8$classId field, so it serves a
 * single layout.
 */
public final class BottomSheetRoomTypeLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FlowLayout cgTags;

  @NonNull
  public final ImageView closeBtn;

  @NonNull
  public final ConstraintLayout constraintLayout3;

  @NonNull
  public final TextView description;

  @NonNull
  public final ImageView emptyImage;

  @NonNull
  public final ScrollingPagerIndicator imagePageIndicator;

  @NonNull
  public final LinearLayout imagePageIndicatorContainer;

  @NonNull
  public final ViewPager2 photoGallery;

  @NonNull
  public final RecyclerView rvFeatures;

  @NonNull
  public final TextView title;

  /**
   * Ten views are stored by position without checks. closeBtn and emptyImage share ImageView, and
   * description and title share TextView, so either pair can be swapped without a compile error.
   */
  public BottomSheetRoomTypeLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull FlowLayout cgTags, @NonNull ImageView closeBtn,
      @NonNull ConstraintLayout constraintLayout3, @NonNull TextView description,
      @NonNull ImageView emptyImage, @NonNull ScrollingPagerIndicator imagePageIndicator,
      @NonNull LinearLayout imagePageIndicatorContainer, @NonNull ViewPager2 photoGallery,
      @NonNull RecyclerView rvFeatures, @NonNull TextView title) {
    this.rootView = rootView;
    this.cgTags = cgTags;
    this.closeBtn = closeBtn;
    this.constraintLayout3 = constraintLayout3;
    this.description = description;
    this.emptyImage = emptyImage;
    this.imagePageIndicator = imagePageIndicator;
    this.imagePageIndicatorContainer = imagePageIndicatorContainer;
    this.photoGallery = photoGallery;
    this.rvFeatures = rvFeatures;
    this.title = title;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
