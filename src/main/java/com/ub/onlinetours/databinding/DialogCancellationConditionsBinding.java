/*
 * Wraps the dialog_cancellation_conditions layout: a local time text view, a RecyclerView, an
 * included toolbar and a top bar container under a ConstraintLayout root. inflate builds the tree
 * and hands its root to bind. bind finds four ids in order, converts the toolbar view with
 * ViewToolbarDialogBinding.bind partway through, then builds the object. The first missing id is
 * reported in a NullPointerException.
 */
package com.ub.onlinetours.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.ub.onlinetours.R;

public final class DialogCancellationConditionsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView localTime;

  @NonNull
  public final RecyclerView recyclerCancellation;

  @NonNull
  public final ViewToolbarDialogBinding toolbar;

  @NonNull
  public final ConstraintLayout topBarContainer;

  /**
   * rootView and topBarContainer are both ConstraintLayout; the first parameter must be the root,
   * since getRoot returns it.
   */
  public DialogCancellationConditionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView localTime, @NonNull RecyclerView recyclerCancellation,
      @NonNull ViewToolbarDialogBinding toolbar, @NonNull ConstraintLayout topBarContainer) {
    this.rootView = rootView;
    this.localTime = localTime;
    this.recyclerCancellation = recyclerCancellation;
    this.toolbar = toolbar;
    this.topBarContainer = topBarContainer;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCancellationConditionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCancellationConditionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent, when given, only supplies layout params during inflation; any addView happens
    // afterwards and before bind.
    View root = inflater.inflate(R.layout.dialog_cancellation_conditions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCancellationConditionsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.local_time;
      TextView localTime = ViewBindings.findChildViewById(rootView, id);
      if (localTime == null) {
        break missingId;
      }

      id = R.id.recycler_cancellation;
      RecyclerView recyclerCancellation = ViewBindings.findChildViewById(rootView, id);
      if (recyclerCancellation == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // This runs before top_bar_container is checked, so the toolbar binding is built even when
      // bind then throws for that later id.
      ViewToolbarDialogBinding binding_toolbar = ViewToolbarDialogBinding.bind(toolbar);

      id = R.id.top_bar_container;
      ConstraintLayout topBarContainer = ViewBindings.findChildViewById(rootView, id);
      if (topBarContainer == null) {
        break missingId;
      }

      return new DialogCancellationConditionsBinding((ConstraintLayout) rootView, localTime, recyclerCancellation, binding_toolbar, topBarContainer);
    }
    // id names the first absent view in the order local_time, recycler_cancellation, toolbar,
    // top_bar_container; for example, with only the last one missing, the message names
    // top_bar_container.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
