package com.ub.onlinetours.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ub.onlinetours.views.buttons.OLTButton;

/**
 * Binds the tourists-details layout, including a nested toolbar binding. All fields are fixed at
 * construction.
 */
public final class FragmentTouristsDetailsBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final OLTButton btnTouristsBookUp;

  @NonNull
  public final ConstraintLayout clTouristsData;

  /**
   * A ConstraintLayout despite the fl prefix. FragmentTouristsDataBinding declares this same name
   * as a FrameLayout.
   */
  @NonNull
  public final ConstraintLayout flButtonContainer;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final ProgressBar loader3;

  @NonNull
  public final FrameLayout loaderBackground;

  @NonNull
  public final ImageView overallCheckbox2;

  @NonNull
  public final RecyclerView rvTouristsContainer;

  /**
   * Spelled shimmerComtainer, and FragmentToursGroupBinding uses the same spelling, so searching
   * for the other spelling misses both.
   */
  @NonNull
  public final LinearLayout shimmerComtainer;

  @NonNull
  public final ViewToolbarBinding toolbar;

  @NonNull
  public final TextView tvAgreementTitle;

  /**
   * Twelve positional arguments. rootView and flContainer are both FrameLayout, and clTouristsData
   * and flButtonContainer are both ConstraintLayout, so a swap within a pair compiles silently.
   */
  public FragmentTouristsDetailsBinding(@NonNull FrameLayout rootView,
      @NonNull OLTButton btnTouristsBookUp, @NonNull ConstraintLayout clTouristsData,
      @NonNull ConstraintLayout flButtonContainer, @NonNull FrameLayout flContainer,
      @NonNull ProgressBar loader3, @NonNull FrameLayout loaderBackground,
      @NonNull ImageView overallCheckbox2, @NonNull RecyclerView rvTouristsContainer,
      @NonNull LinearLayout shimmerComtainer, @NonNull ViewToolbarBinding toolbar,
      @NonNull TextView tvAgreementTitle) {
    this.rootView = rootView;
    this.btnTouristsBookUp = btnTouristsBookUp;
    this.clTouristsData = clTouristsData;
    this.flButtonContainer = flButtonContainer;
    this.flContainer = flContainer;
    this.loader3 = loader3;
    this.loaderBackground = loaderBackground;
    this.overallCheckbox2 = overallCheckbox2;
    this.rvTouristsContainer = rvTouristsContainer;
    this.shimmerComtainer = shimmerComtainer;
    this.toolbar = toolbar;
    this.tvAgreementTitle = tvAgreementTitle;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
