package com.ub.onlinetours.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.tabs.TabLayout;
import com.ub.onlinetours.utils.shimmer.ShimmerRecyclerView;

/**
 * recyclerArchive and recyclerNotArchive are separate list instances. Nothing here ties either one
 * to a tab of tabLayout, so the caller switches between them and gives each its own adapter.
 */
public final class FragmentOrdersBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ShimmerRecyclerView recyclerArchive;

  @NonNull
  public final ShimmerRecyclerView recyclerNotArchive;

  @NonNull
  public final SwipeRefreshLayout refresh;

  @NonNull
  public final TabLayout tabLayout;

  public FragmentOrdersBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView back,
      @NonNull ShimmerRecyclerView recyclerArchive,
      @NonNull ShimmerRecyclerView recyclerNotArchive, @NonNull SwipeRefreshLayout refresh,
      @NonNull TabLayout tabLayout) {
    this.rootView = rootView;
    this.back = back;
    this.recyclerArchive = recyclerArchive;
    this.recyclerNotArchive = recyclerNotArchive;
    this.refresh = refresh;
    this.tabLayout = tabLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
