/*
 * Binds the dialog_search_arrival_vp layout. bind requires one LinearLayout child, stored as
 * constraintLayout3, below a ConstraintLayout root, and throws with its id if it is missing.
 * inflate builds the tree and passes the root to bind.
 */
package com.ub.onlinetours.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.ub.onlinetours.R;

/** A view binding object for a view of the {@code dialog_search_arrival_vp} layout. */
public final class DialogSearchArrivalVpBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /** The {@code constraintLayout3} view. */
  @NonNull
  public final LinearLayout constraintLayout3;

  public DialogSearchArrivalVpBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout constraintLayout3) {
    this.rootView = rootView;
    this.constraintLayout3 = constraintLayout3;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSearchArrivalVpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSearchArrivalVpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated detached; addView below attaches only on request and then needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_search_arrival_vp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSearchArrivalVpBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.constraintLayout3;
      // The child must be a LinearLayout; another class with this id fails the assignment with
      // ClassCastException.
      LinearLayout constraintLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout3 == null) {
        break missingId;
      }

      // The root and the child have different required types: ConstraintLayout and LinearLayout.
      return new DialogSearchArrivalVpBinding((ConstraintLayout) rootView, constraintLayout3);
    }
    // With a single lookup, any failure reports R.id.constraintLayout3.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
