package com.ub.onlinetours.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class FragmentProfileAuthBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * A second ConstraintLayout, separate from rootView. getRoot never returns this one.
   */
  @NonNull
  public final ConstraintLayout container;

  /**
   * A nested binding rather than a View, so its views are reached through this field's own
   * members.
   */
  @NonNull
  public final ViewFlightBinding notAuthProfile;

  @NonNull
  public final TextView version;

  public FragmentProfileAuthBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull ViewFlightBinding notAuthProfile,
      @NonNull TextView version) {
    this.rootView = rootView;
    this.container = container;
    this.notAuthProfile = notAuthProfile;
    this.version = version;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
