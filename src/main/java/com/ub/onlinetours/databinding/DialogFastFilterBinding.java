package com.ub.onlinetours.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ub.onlinetours.views.buttons.OLTButton;

public final class DialogFastFilterBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final OLTButton applyFastFilter;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final RecyclerView filterRecycler;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final ConstraintLayout topBar;

  /**
   * Parameter order differs from field order: closeButton comes first, rootView second and
   * applyFastFilter last. Callers must follow this signature, not the order in which the fields
   * are declared.
   */
  public DialogFastFilterBinding(@NonNull ImageView closeButton,
      @NonNull LinearLayout rootView, @NonNull TextView textView2,
      @NonNull ConstraintLayout topBar, @NonNull RecyclerView filterRecycler,
      @NonNull OLTButton applyFastFilter) {
    this.rootView = rootView;
    this.applyFastFilter = applyFastFilter;
    this.closeButton = closeButton;
    this.filterRecycler = filterRecycler;
    this.textView2 = textView2;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
