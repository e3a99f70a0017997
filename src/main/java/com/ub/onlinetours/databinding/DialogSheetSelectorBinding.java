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

/**
 * The root here is a LinearLayout, so getRoot hands back that layout.
 */
public final class DialogSheetSelectorBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final OLTButton applyFastFilter;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final ConstraintLayout topBar;

  @NonNull
  public final RecyclerView variantsRecycler;

  /**
   * Argument order differs from field order: closeButton comes first, rootView second and
   * applyFastFilter last; callers must follow this signature, not the field list.
   */
  public DialogSheetSelectorBinding(@NonNull ImageView closeButton,
      @NonNull LinearLayout rootView, @NonNull TextView textView2,
      @NonNull ConstraintLayout topBar, @NonNull RecyclerView variantsRecycler,
      @NonNull OLTButton applyFastFilter) {
    this.rootView = rootView;
    this.applyFastFilter = applyFastFilter;
    this.closeButton = closeButton;
    this.textView2 = textView2;
    this.topBar = topBar;
    this.variantsRecycler = variantsRecycler;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
