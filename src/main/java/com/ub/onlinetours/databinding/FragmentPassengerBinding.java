package com.ub.onlinetours.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class FragmentPassengerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView back;

  /**
   * Despite the fl prefix, this container is a ConstraintLayout, while
   * flPassengersFragmentContainer below is a FrameLayout. Layout params must match each one's real
   * type.
   */
  @NonNull
  public final ConstraintLayout flPassengersEmptyFragmentContainer;

  @NonNull
  public final FrameLayout flPassengersFragmentContainer;

  @NonNull
  public final RecyclerView rvPassengersContent;

  @NonNull
  public final TextView tvSubtitlePassengersAuth;

  /**
   * Two arguments in a row are layout containers of different types. Passing them in the wrong
   * order fails to compile, but the names alone would not catch it.
   */
  public FragmentPassengerBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView back,
      @NonNull ConstraintLayout flPassengersEmptyFragmentContainer,
      @NonNull FrameLayout flPassengersFragmentContainer,
      @NonNull RecyclerView rvPassengersContent, @NonNull TextView tvSubtitlePassengersAuth) {
    this.rootView = rootView;
    this.back = back;
    this.flPassengersEmptyFragmentContainer = flPassengersEmptyFragmentContainer;
    this.flPassengersFragmentContainer = flPassengersFragmentContainer;
    this.rvPassengersContent = rvPassengersContent;
    this.tvSubtitlePassengersAuth = tvSubtitlePassengersAuth;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
