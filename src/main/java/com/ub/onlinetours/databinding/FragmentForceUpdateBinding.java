package com.ub.onlinetours.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ub.onlinetours.views.buttons.OLTButton;

public final class FragmentForceUpdateBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final OLTButton btnUpdate;

  @NonNull
  public final ConstraintLayout clForceUpdateContainer;

  @NonNull
  public final FrameLayout flButtonContainer;

  /**
   * Both ConstraintLayout arguments share a type. Passing clForceUpdateContainer first would
   * compile, and getRoot would then return that container instead of the outer layout.
   */
  public FragmentForceUpdateBinding(@NonNull ConstraintLayout rootView,
      @NonNull OLTButton btnUpdate, @NonNull ConstraintLayout clForceUpdateContainer,
      @NonNull FrameLayout flButtonContainer) {
    this.rootView = rootView;
    this.btnUpdate = btnUpdate;
    this.clForceUpdateContainer = clForceUpdateContainer;
    this.flButtonContainer = flButtonContainer;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
