package com.ub.onlinetours.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ub.onlinetours.views.inputs.InputText;
import com.ub.onlinetours.views.recyclerview.OLTRecyclerView;

/** A view binding object for a view of the {@code dialog_search_arrival} layout. */
public final class DialogSearchArrivalBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /** The {@code empty_screen} view. */
  @NonNull
  public final ConstraintLayout emptyScreen;

  /** The {@code et_search_field} view. */
  @NonNull
  public final InputText etSearchField;

  /** The {@code rv_search_list} view. */
  @NonNull
  public final OLTRecyclerView rvSearchList;

  /**
   * rvSearchList is typed OLTRecyclerView, so callers get that type without a cast. rootView and
   * emptyScreen are both ConstraintLayout, and swapping them changes what getRoot() returns.
   */
  public DialogSearchArrivalBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout emptyScreen, @NonNull InputText etSearchField,
      @NonNull OLTRecyclerView rvSearchList) {
    this.rootView = rootView;
    this.emptyScreen = emptyScreen;
    this.etSearchField = etSearchField;
    this.rvSearchList = rvSearchList;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
