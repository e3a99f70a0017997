package com.ub.onlinetours.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ub.onlinetours.views.buttons.OLTButton;

/**
 * Has both rootView and a separate root field, both ConstraintLayout; getRoot returns rootView,
 * never root.
 */
public final class DialogToursFilterRootBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final OLTButton btnFilterApply;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final ImageView divider2;

  @NonNull
  public final RecyclerView filterContainer;

  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final RecyclerView selectedFilterContainer;

  @NonNull
  public final ConstraintLayout topBarContainer;

  @NonNull
  public final TextView tvFilterClear;

  /**
   * rootView, root and topBarContainer share a type, as do filterContainer and
   * selectedFilterContainer, so the constructor order is the only thing keeping each view in its
   * field.
   */
  public DialogToursFilterRootBinding(@NonNull ConstraintLayout rootView,
      @NonNull OLTButton btnFilterApply, @NonNull ImageView closeButton,
      @NonNull ImageView divider2, @NonNull RecyclerView filterContainer,
      @NonNull ConstraintLayout root, @NonNull RecyclerView selectedFilterContainer,
      @NonNull ConstraintLayout topBarContainer, @NonNull TextView tvFilterClear) {
    this.rootView = rootView;
    this.btnFilterApply = btnFilterApply;
    this.closeButton = closeButton;
    this.divider2 = divider2;
    this.filterContainer = filterContainer;
    this.root = root;
    this.selectedFilterContainer = selectedFilterContainer;
    this.topBarContainer = topBarContainer;
    this.tvFilterClear = tvFilterClear;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
