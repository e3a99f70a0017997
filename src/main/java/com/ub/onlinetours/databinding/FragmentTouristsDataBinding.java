package com.ub.onlinetours.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ub.onlinetours.views.buttons.OLTButton;

public final class FragmentTouristsDataBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final OLTButton btnTouristsBookUp;

  @NonNull
  public final ConstraintLayout clTouristsData;

  /**
   * A FrameLayout here, while the same name in FragmentTouristsDetailsBinding is a
   * ConstraintLayout. Code shared by both screens cannot assume one type.
   */
  @NonNull
  public final FrameLayout flButtonContainer;

  @NonNull
  public final RecyclerView rvTouristsContainer;

  /**
   * rootView and flButtonContainer are both FrameLayout, so swapping them compiles but binds the
   * wrong view.
   */
  public FragmentTouristsDataBinding(@NonNull FrameLayout rootView, @NonNull ImageView back,
      @NonNull OLTButton btnTouristsBookUp, @NonNull ConstraintLayout clTouristsData,
      @NonNull FrameLayout flButtonContainer, @NonNull RecyclerView rvTouristsContainer) {
    this.rootView = rootView;
    this.back = back;
    this.btnTouristsBookUp = btnTouristsBookUp;
    this.clTouristsData = clTouristsData;
    this.flButtonContainer = flButtonContainer;
    this.rvTouristsContainer = rvTouristsContainer;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
