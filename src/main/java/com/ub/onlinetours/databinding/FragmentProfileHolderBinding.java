package com.ub.onlinetours.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class FragmentProfileHolderBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * The same FrameLayout type as rootView but a separate reference. getRoot returns rootView,
   * never this container.
   */
  @NonNull
  public final FrameLayout flProfileFragmentContainer;

  public FragmentProfileHolderBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flProfileFragmentContainer) {
    this.rootView = rootView;
    this.flProfileFragmentContainer = flProfileFragmentContainer;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
