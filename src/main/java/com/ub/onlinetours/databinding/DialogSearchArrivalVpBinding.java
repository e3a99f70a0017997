package com.ub.onlinetours.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** A view binding object for a view of the {@code dialog_search_arrival_vp} layout. */
public final class DialogSearchArrivalVpBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /** The {@code constraintLayout3} view. */
  @NonNull
  public final LinearLayout constraintLayout3;

  /**
   * Whatever its name suggests, constraintLayout3 is typed LinearLayout here. It is the only view
   * bound besides the root.
   */
  public DialogSearchArrivalVpBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout constraintLayout3) {
    this.rootView = rootView;
    this.constraintLayout3 = constraintLayout3;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
