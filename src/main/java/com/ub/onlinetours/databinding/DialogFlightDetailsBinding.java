package com.ub.onlinetours.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class DialogFlightDetailsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final TextView title;

  @NonNull
  public final ConstraintLayout topBarContainer;

  /**
   * close and title come before rootView. rootView and topBarContainer are both ConstraintLayout,
   * so swapping them compiles and makes getRoot return the top bar container.
   */
  public DialogFlightDetailsBinding(@NonNull ImageView close, @NonNull TextView title,
      @NonNull ConstraintLayout rootView, @NonNull ConstraintLayout topBarContainer,
      @NonNull RecyclerView recycler) {
    this.rootView = rootView;
    this.close = close;
    this.recycler = recycler;
    this.title = title;
    this.topBarContainer = topBarContainer;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
