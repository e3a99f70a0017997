package com.ub.onlinetours.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Root is a ConstraintLayout, returned unchanged by getRoot.
 */
public final class DialogDocumentsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recycler;

  /**
   * Holds another binding object rather than a View; its views are reached through it.
   */
  @NonNull
  public final ViewToolbarDialogBinding toolbarDialog;

  public DialogDocumentsBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recycler, @NonNull ViewToolbarDialogBinding toolbarDialog) {
    this.rootView = rootView;
    this.recycler = recycler;
    this.toolbarDialog = toolbarDialog;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
