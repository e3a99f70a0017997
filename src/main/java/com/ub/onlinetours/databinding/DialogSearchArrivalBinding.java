/*
 * Binds the dialog_search_arrival layout under a ConstraintLayout root to an empty-state
 * container, an InputText and an OLTRecyclerView. inflate produces the tree and hands its root to
 * bind. bind throws with the first missing id, or returns an object whose three child fields and
 * root are all set.
 */
package com.ub.onlinetours.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ub.onlinetours.views.inputs.InputText;
import com.ub.onlinetours.views.recyclerview.OLTRecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.ub.onlinetours.R;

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
   * Assigns only; rootView and emptyScreen share a type, so swapping them compiles.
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

  @NonNull
  public static DialogSearchArrivalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSearchArrivalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates detached; parent, if given, only supplies layout params.
    View root = inflater.inflate(R.layout.dialog_search_arrival, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSearchArrivalBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.empty_screen;
      // Found below the root only, so this container is always a different object from rootView
      // even though both are ConstraintLayout.
      ConstraintLayout emptyScreen = ViewBindings.findChildViewById(rootView, id);
      if (emptyScreen == null) {
        break missingId;
      }

      id = R.id.et_search_field;
      InputText etSearchField = ViewBindings.findChildViewById(rootView, id);
      if (etSearchField == null) {
        break missingId;
      }

      id = R.id.rv_search_list;
      // Must be an OLTRecyclerView; a view of another class with this id fails the assignment
      // cast.
      OLTRecyclerView rvSearchList = ViewBindings.findChildViewById(rootView, id);
      if (rvSearchList == null) {
        break missingId;
      }

      return new DialogSearchArrivalBinding((ConstraintLayout) rootView, emptyScreen, etSearchField, rvSearchList);
    }
    // Example: a tree with empty_screen but no et_search_field leaves id at R.id.et_search_field,
    // whose name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
