package com.ub.onlinetours.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ub.onlinetours.views.inputs.InputText;

/** A view binding object for a view of the {@code dialog_search_departure} layout. */
public final class DialogSearchDepartureBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /** The {@code close} view. */
  @NonNull
  public final ImageView close;

  /** The {@code constraintLayout3} view. */
  @NonNull
  public final LinearLayout constraintLayout3;

  /** The {@code et_search_field} view. */
  @NonNull
  public final InputText etSearchField;

  /** The {@code rv_search_list} view. */
  @NonNull
  public final RecyclerView rvSearchList;

  /**
   * In this layout constraintLayout3 is a LinearLayout and rvSearchList a plain RecyclerView. Code
   * shared with DialogSearchArrivalBinding, whose list is an OLTRecyclerView, cannot assume the
   * same list type.
   */
  public DialogSearchDepartureBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView close, @NonNull LinearLayout constraintLayout3,
      @NonNull InputText etSearchField, @NonNull RecyclerView rvSearchList) {
    this.rootView = rootView;
    this.close = close;
    this.constraintLayout3 = constraintLayout3;
    this.etSearchField = etSearchField;
    this.rvSearchList = rvSearchList;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
