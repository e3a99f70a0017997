package com.ub.onlinetours.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ub.onlinetours.views.buttons.OLTButton;

/**
 * Three sort rows, each a ConstraintLayout item with an ImageView check; the binding only stores
 * them, so which check is shown is up to the caller.
 */
public final class DialogToursSortBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final OLTButton btnSortApply;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final ConstraintLayout constraintLayout3;

  @NonNull
  public final ImageView ivToursSortCheapCheck;

  @NonNull
  public final ImageView ivToursSortExpensiveCheck;

  @NonNull
  public final ImageView ivToursSortPopularityCheck;

  @NonNull
  public final ConstraintLayout rlToursSortCheapItem;

  @NonNull
  public final ConstraintLayout rlToursSortExpensiveItem;

  @NonNull
  public final ConstraintLayout rlToursSortPopularityItem;

  /**
   * Arguments list the three check images before the three item rows, each group in cheap,
   * expensive, popularity order; same-typed neighbours swap without a compile error.
   */
  public DialogToursSortBinding(@NonNull LinearLayout rootView, @NonNull OLTButton btnSortApply,
      @NonNull ImageView closeButton, @NonNull ConstraintLayout constraintLayout3,
      @NonNull ImageView ivToursSortCheapCheck, @NonNull ImageView ivToursSortExpensiveCheck,
      @NonNull ImageView ivToursSortPopularityCheck,
      @NonNull ConstraintLayout rlToursSortCheapItem,
      @NonNull ConstraintLayout rlToursSortExpensiveItem,
      @NonNull ConstraintLayout rlToursSortPopularityItem) {
    this.rootView = rootView;
    this.btnSortApply = btnSortApply;
    this.closeButton = closeButton;
    this.constraintLayout3 = constraintLayout3;
    this.ivToursSortCheapCheck = ivToursSortCheapCheck;
    this.ivToursSortExpensiveCheck = ivToursSortExpensiveCheck;
    this.ivToursSortPopularityCheck = ivToursSortPopularityCheck;
    this.rlToursSortCheapItem = rlToursSortCheapItem;
    this.rlToursSortExpensiveItem = rlToursSortExpensiveItem;
    this.rlToursSortPopularityItem = rlToursSortPopularityItem;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
