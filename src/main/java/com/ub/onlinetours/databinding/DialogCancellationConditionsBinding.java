package com.ub.onlinetours.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class DialogCancellationConditionsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView localTime;

  @NonNull
  public final RecyclerView recyclerCancellation;

  /**
   * Holds another binding object, not a View; reach the toolbar's views through it.
   */
  @NonNull
  public final ViewToolbarDialogBinding toolbar;

  @NonNull
  public final ConstraintLayout topBarContainer;

  /**
   * rootView and topBarContainer are both ConstraintLayout. Passing them in the wrong order
   * compiles and makes getRoot return the top bar container.
   */
  public DialogCancellationConditionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView localTime, @NonNull RecyclerView recyclerCancellation,
      @NonNull ViewToolbarDialogBinding toolbar, @NonNull ConstraintLayout topBarContainer) {
    this.rootView = rootView;
    this.localTime = localTime;
    this.recyclerCancellation = recyclerCancellation;
    this.toolbar = toolbar;
    this.topBarContainer = topBarContainer;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
