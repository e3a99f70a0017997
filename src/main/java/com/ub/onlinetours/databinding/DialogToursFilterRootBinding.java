/*
 * Binds the dialog_tours_filter_root layout to typed fields for its apply button, close icon,
 * divider, two lists, two ConstraintLayout containers and a clear text. inflate inflates the
 * layout and hands the root to bind, which resolves eight ids in turn and constructs the binding
 * only if all are found. The first missing one ends bind with a NullPointerException naming it.
 */
package com.ub.onlinetours.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ub.onlinetours.views.buttons.OLTButton;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.ub.onlinetours.R;

public final class DialogToursFilterRootBinding implements ViewBinding {
  /**
   * Top view passed to bind and returned by getRoot; distinct from the root field below.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final OLTButton btnFilterApply;

  @NonNull
  public final ImageView closeButton;

  /**
   * Typed ImageView; bind requires a view with id divider2.
   */
  @NonNull
  public final ImageView divider2;

  /**
   * filterContainer and selectedFilterContainer are two separate RecyclerViews, found by
   * filter_container and selected_filter_container.
   */
  @NonNull
  public final RecyclerView filterContainer;

  /**
   * A child ConstraintLayout found by R.id.root, not the top view; getRoot returns rootView, not
   * this field.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final RecyclerView selectedFilterContainer;

  @NonNull
  public final ConstraintLayout topBarContainer;

  @NonNull
  public final TextView tvFilterClear;

  /**
   * Assigns the nine arguments to fields, in the order bind passes them, with no checks.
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

  @NonNull
  public static DialogToursFilterRootBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogToursFilterRootBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflater attachment is turned off; a given parent still supplies the root's layout params.
    View root = inflater.inflate(R.layout.dialog_tours_filter_root, parent, false);
    // With attachToParent true, a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogToursFilterRootBinding bind(@NonNull View rootView) {
    int id;
    // Each null lookup breaks out of this block with id set to the missing view's id.
    missingId: {
      id = R.id.btn_filter_apply;
      OLTButton btnFilterApply = ViewBindings.findChildViewById(rootView, id);
      if (btnFilterApply == null) {
        break missingId;
      }

      id = R.id.closeButton;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.divider2;
      ImageView divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.filter_container;
      RecyclerView filterContainer = ViewBindings.findChildViewById(rootView, id);
      if (filterContainer == null) {
        break missingId;
      }

      id = R.id.root;
      // findChildViewById searches the views below rootView, so this resolves to a descendant with
      // id root rather than rootView itself.
      ConstraintLayout root = ViewBindings.findChildViewById(rootView, id);
      if (root == null) {
        break missingId;
      }

      id = R.id.selected_filter_container;
      RecyclerView selectedFilterContainer = ViewBindings.findChildViewById(rootView, id);
      if (selectedFilterContainer == null) {
        break missingId;
      }

      id = R.id.top_bar_container;
      ConstraintLayout topBarContainer = ViewBindings.findChildViewById(rootView, id);
      if (topBarContainer == null) {
        break missingId;
      }

      id = R.id.tv_filter_clear;
      TextView tvFilterClear = ViewBindings.findChildViewById(rootView, id);
      if (tvFilterClear == null) {
        break missingId;
      }

      // Cast to ConstraintLayout; a root of another class throws ClassCastException.
      return new DialogToursFilterRootBinding((ConstraintLayout) rootView, btnFilterApply, closeButton, divider2, filterContainer, root, selectedFilterContainer, topBarContainer, tvFilterClear);
    }
    // For example, if the first four ids resolve but root does not, the message names
    // package:id/root.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
