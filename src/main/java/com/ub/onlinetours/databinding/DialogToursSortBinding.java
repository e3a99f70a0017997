/*
 * Binds the dialog_tours_sort layout, rooted at a LinearLayout, to an apply button, a close icon,
 * a ConstraintLayout and three sort options. Each option is a ConstraintLayout item paired with an
 * ImageView check. inflate inflates the layout and passes its root to bind. bind resolves nine ids
 * in order, all check images before all item containers, and builds the binding only when every
 * one is present. The first missing id ends bind with a NullPointerException that names it.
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

public final class DialogToursSortBinding implements ViewBinding {
  /**
   * Top view; bind casts it to LinearLayout and getRoot returns it.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final OLTButton btnSortApply;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final ConstraintLayout constraintLayout3;

  /**
   * One of three check images, one per option (cheap, expensive and popularity); bind requires all
   * three.
   */
  @NonNull
  public final ImageView ivToursSortCheapCheck;

  @NonNull
  public final ImageView ivToursSortExpensiveCheck;

  @NonNull
  public final ImageView ivToursSortPopularityCheck;

  /**
   * One of three option containers, matching the check images above by option name; bind requires
   * all three.
   */
  @NonNull
  public final ConstraintLayout rlToursSortCheapItem;

  @NonNull
  public final ConstraintLayout rlToursSortExpensiveItem;

  @NonNull
  public final ConstraintLayout rlToursSortPopularityItem;

  /**
   * Parameters follow field order, the same order bind uses in its call; the constructor only
   * assigns them.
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

  @NonNull
  public static DialogToursSortBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is inflated without container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogToursSortBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // false keeps the inflater from attaching; a supplied parent still gives the root layout
    // params.
    View root = inflater.inflate(R.layout.dialog_tours_sort, parent, false);
    // attachToParent true with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogToursSortBinding bind(@NonNull View rootView) {
    // Tracks the id being resolved, so the error after the block names the view that failed.
    int id;
    // A null lookup breaks out here, skipping the constructor call.
    missingId: {
      id = R.id.btn_sort_apply;
      OLTButton btnSortApply = ViewBindings.findChildViewById(rootView, id);
      if (btnSortApply == null) {
        break missingId;
      }

      id = R.id.closeButton;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.constraintLayout3;
      ConstraintLayout constraintLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout3 == null) {
        break missingId;
      }

      // Check images are resolved before the item containers. With both iv_tours_sort_cheap_check
      // and rl_tours_sort_cheap_item missing, the error names the check image.
      id = R.id.iv_tours_sort_cheap_check;
      ImageView ivToursSortCheapCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivToursSortCheapCheck == null) {
        break missingId;
      }

      id = R.id.iv_tours_sort_expensive_check;
      ImageView ivToursSortExpensiveCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivToursSortExpensiveCheck == null) {
        break missingId;
      }

      id = R.id.iv_tours_sort_popularity_check;
      ImageView ivToursSortPopularityCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivToursSortPopularityCheck == null) {
        break missingId;
      }

      id = R.id.rl_tours_sort_cheap_item;
      ConstraintLayout rlToursSortCheapItem = ViewBindings.findChildViewById(rootView, id);
      if (rlToursSortCheapItem == null) {
        break missingId;
      }

      id = R.id.rl_tours_sort_expensive_item;
      ConstraintLayout rlToursSortExpensiveItem = ViewBindings.findChildViewById(rootView, id);
      if (rlToursSortExpensiveItem == null) {
        break missingId;
      }

      id = R.id.rl_tours_sort_popularity_item;
      ConstraintLayout rlToursSortPopularityItem = ViewBindings.findChildViewById(rootView, id);
      if (rlToursSortPopularityItem == null) {
        break missingId;
      }

      // Cast to LinearLayout; any other root class throws ClassCastException here.
      return new DialogToursSortBinding((LinearLayout) rootView, btnSortApply, closeButton, constraintLayout3, ivToursSortCheapCheck, ivToursSortExpensiveCheck, ivToursSortPopularityCheck, rlToursSortCheapItem, rlToursSortExpensiveItem, rlToursSortPopularityItem);
    }
    // Resource name such as package:id/rl_tours_sort_popularity_item when only the last lookup
    // failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
