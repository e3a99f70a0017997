package com.ub.onlinetours.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.ub.onlinetours.utils.shimmer.ShimmerRecyclerView;

public final class FragmentProfileInfoBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Typed as ShimmerRecyclerView, and it is the only reference this binding keeps besides the
   * root.
   */
  @NonNull
  public final ShimmerRecyclerView recyclerProfile;

  public FragmentProfileInfoBinding(@NonNull LinearLayout rootView,
      @NonNull ShimmerRecyclerView recyclerProfile) {
    this.rootView = rootView;
    this.recyclerProfile = recyclerProfile;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
