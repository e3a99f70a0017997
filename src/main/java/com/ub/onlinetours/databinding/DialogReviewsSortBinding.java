/*
 * Binds the dialog_reviews_sort layout. Under a LinearLayout root, bind finds an apply button, a
 * close image, a container and three sort options, each a ConstraintLayout row with a matching
 * ImageView check mark. inflate builds the tree and passes its root to bind, which stops at the
 * first absent id and throws with its name. Otherwise all nine children and the root go into one
 * object with final fields. Rows and check marks are paired only by field name; nothing in this
 * code links them.
 */
package com.ub.onlinetours.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ub.onlinetours.views.buttons.OLTButton;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.ub.onlinetours.R;

/** A view binding object for a view of the {@code dialog_reviews_sort} layout. */
public final class DialogReviewsSortBinding implements ViewBinding {
  /**
   * Typed as LinearLayout; the cast in bind rejects trees with another root type.
   */
  @NonNull
  public final LinearLayout rootView;

  /** The {@code btn_sort_apply} view. */
  @NonNull
  public final OLTButton btnSortApply;

  /** The {@code close_button} view. */
  @NonNull
  public final ImageView closeButton;

  /** The {@code constraintLayout3} view. */
  @NonNull
  public final ConstraintLayout constraintLayout3;

  /** The {@code iv_tours_sort_high_rating_check} view. */
  @NonNull
  public final ImageView ivToursSortHighRatingCheck;

  /** The {@code iv_tours_sort_low_rating_check} view. */
  @NonNull
  public final ImageView ivToursSortLowRatingCheck;

  /** The {@code iv_tours_sort_new_check} view. */
  @NonNull
  public final ImageView ivToursSortNewCheck;

  /** The {@code rl_tours_sort_high_rating_item} view. */
  @NonNull
  public final ConstraintLayout rlToursSortHighRatingItem;

  /** The {@code rl_tours_sort_low_rating_item} view. */
  @NonNull
  public final ConstraintLayout rlToursSortLowRatingItem;

  /** The {@code rl_tours_sort_new_item} view. */
  @NonNull
  public final ConstraintLayout rlToursSortNewItem;

  /**
   * Parameters come in the same order as the lookups in bind. Four ImageView and four
   * ConstraintLayout parameters mean a reordering of same-typed arguments still compiles.
   */
  public DialogReviewsSortBinding(@NonNull LinearLayout rootView, @NonNull OLTButton btnSortApply,
      @NonNull ImageView closeButton, @NonNull ConstraintLayout constraintLayout3,
      @NonNull ImageView ivToursSortHighRatingCheck, @NonNull ImageView ivToursSortLowRatingCheck,
      @NonNull ImageView ivToursSortNewCheck,
      @NonNull ConstraintLayout rlToursSortHighRatingItem,
      @NonNull ConstraintLayout rlToursSortLowRatingItem,
      @NonNull ConstraintLayout rlToursSortNewItem) {
    this.rootView = rootView;
    this.btnSortApply = btnSortApply;
    this.closeButton = closeButton;
    this.constraintLayout3 = constraintLayout3;
    this.ivToursSortHighRatingCheck = ivToursSortHighRatingCheck;
    this.ivToursSortLowRatingCheck = ivToursSortLowRatingCheck;
    this.ivToursSortNewCheck = ivToursSortNewCheck;
    this.rlToursSortHighRatingItem = rlToursSortHighRatingItem;
    this.rlToursSortLowRatingItem = rlToursSortLowRatingItem;
    this.rlToursSortNewItem = rlToursSortNewItem;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogReviewsSortBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogReviewsSortBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false, so the call returns the inflated root itself, which bind needs,
    // rather than parent.
    View root = inflater.inflate(R.layout.dialog_reviews_sort, parent, false);
    if (attachToParent) {
      // Runs only with attachToParent true; parent must then be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogReviewsSortBinding bind(@NonNull View rootView) {
    // Set before every lookup so the failure path knows which id was missing.
    int id;
    missingId: {
      id = R.id.btn_sort_apply;
      OLTButton btnSortApply = ViewBindings.findChildViewById(rootView, id);
      if (btnSortApply == null) {
        break missingId;
      }

      id = R.id.closeButton;
      // Found by R.id.closeButton.
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.constraintLayout3;
      // A ConstraintLayout found by R.id.constraintLayout3. Like every lookup here, it must sit
      // below the root, not be the root.
      ConstraintLayout constraintLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout3 == null) {
        break missingId;
      }

      id = R.id.iv_tours_sort_high_rating_check;
      // The three check images are resolved before the three rows, so with both a check image and
      // a row missing, the check image's id is reported.
      ImageView ivToursSortHighRatingCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivToursSortHighRatingCheck == null) {
        break missingId;
      }

      id = R.id.iv_tours_sort_low_rating_check;
      ImageView ivToursSortLowRatingCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivToursSortLowRatingCheck == null) {
        break missingId;
      }

      id = R.id.iv_tours_sort_new_check;
      ImageView ivToursSortNewCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivToursSortNewCheck == null) {
        break missingId;
      }

      id = R.id.rl_tours_sort_high_rating_item;
      // Rows are resolved in the order high rating, low rating, new, matching the order of the
      // constructor's parameters.
      ConstraintLayout rlToursSortHighRatingItem = ViewBindings.findChildViewById(rootView, id);
      if (rlToursSortHighRatingItem == null) {
        break missingId;
      }

      id = R.id.rl_tours_sort_low_rating_item;
      ConstraintLayout rlToursSortLowRatingItem = ViewBindings.findChildViewById(rootView, id);
      if (rlToursSortLowRatingItem == null) {
        break missingId;
      }

      id = R.id.rl_tours_sort_new_item;
      ConstraintLayout rlToursSortNewItem = ViewBindings.findChildViewById(rootView, id);
      if (rlToursSortNewItem == null) {
        break missingId;
      }

      // Every lookup succeeded by this point; the cast requires a LinearLayout root.
      return new DialogReviewsSortBinding((LinearLayout) rootView, btnSortApply, closeButton, constraintLayout3, ivToursSortHighRatingCheck, ivToursSortLowRatingCheck, ivToursSortNewCheck, rlToursSortHighRatingItem, rlToursSortLowRatingItem, rlToursSortNewItem);
    }
    // Example: a tree lacking rl_tours_sort_new_item passes eight lookups and breaks at the ninth,
    // so the message names that row.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
