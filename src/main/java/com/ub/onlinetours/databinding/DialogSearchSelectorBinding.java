package com.ub.onlinetours.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ub.onlinetours.views.inputs.InputText;

/** A view binding object for a view of the {@code dialog_search_selector} layout. */
public final class DialogSearchSelectorBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /** The {@code close} view. */
  @NonNull
  public final ImageView close;

  /** The {@code constraintLayout3} view. */
  @NonNull
  public final LinearLayout constraintLayout3;

  /** The {@code empty_screen} view. */
  @NonNull
  public final ConstraintLayout emptyScreen;

  /** The {@code et_search_field} view. */
  @NonNull
  public final InputText etSearchField;

  /** The {@code rv_search_list} view. */
  @NonNull
  public final RecyclerView rvSearchList;

  /** The {@code title} view. */
  @NonNull
  public final TextView title;

  /**
   * rootView and emptyScreen are both ConstraintLayout. A swapped call compiles, and getRoot()
   * then returns emptyScreen. Here constraintLayout3 is a LinearLayout.
   */
  public DialogSearchSelectorBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView close,
      @NonNull LinearLayout constraintLayout3, @NonNull ConstraintLayout emptyScreen,
      @NonNull InputText etSearchField, @NonNull RecyclerView rvSearchList,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.close = close;
    this.constraintLayout3 = constraintLayout3;
    this.emptyScreen = emptyScreen;
    this.etSearchField = etSearchField;
    this.rvSearchList = rvSearchList;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
