package com.ub.onlinetours.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class FragmentSubscribeToPriceBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerSubscribeToPrice;

  /**
   * Held as a nested ViewToolbarBinding, not a View, so the toolbar's views are reached through
   * its fields. The list beside it is a plain RecyclerView.
   */
  @NonNull
  public final ViewToolbarBinding toolbar;

  public FragmentSubscribeToPriceBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerSubscribeToPrice, @NonNull ViewToolbarBinding toolbar) {
    this.rootView = rootView;
    this.recyclerSubscribeToPrice = recyclerSubscribeToPrice;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
