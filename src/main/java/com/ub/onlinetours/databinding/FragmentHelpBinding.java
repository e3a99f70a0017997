package com.ub.onlinetours.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.ub.onlinetours.utils.shimmer.ShimmerRecyclerView;

/**
 * Binds only the root and recyclerHelp. getRoot always gives the LinearLayout, never the list, so
 * it is the root that gets attached or removed.
 */
public final class FragmentHelpBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ShimmerRecyclerView recyclerHelp;

  public FragmentHelpBinding(@NonNull LinearLayout rootView,
      @NonNull ShimmerRecyclerView recyclerHelp) {
    this.rootView = rootView;
    this.recyclerHelp = recyclerHelp;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
