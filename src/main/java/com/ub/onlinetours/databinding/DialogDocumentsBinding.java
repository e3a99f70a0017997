/*
 * Wraps the dialog_documents layout: a RecyclerView and an included toolbar under a
 * ConstraintLayout root. inflate builds the tree and passes its root to bind. bind finds both ids,
 * converts the toolbar view with ViewToolbarDialogBinding.bind and builds the object, or throws a
 * NullPointerException naming the first missing id.
 */
package com.ub.onlinetours.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.ub.onlinetours.R;

public final class DialogDocumentsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recycler;

  /**
   * Held as a binding rather than a View; in this layout the toolbar's id is toolbar_dialog, not
   * toolbar.
   */
  @NonNull
  public final ViewToolbarDialogBinding toolbarDialog;

  public DialogDocumentsBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recycler, @NonNull ViewToolbarDialogBinding toolbarDialog) {
    this.rootView = rootView;
    this.recycler = recycler;
    this.toolbarDialog = toolbarDialog;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDocumentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDocumentsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // With attachToParent false the tree stays detached, and parent may then be null.
    View root = inflater.inflate(R.layout.dialog_documents, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDocumentsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.toolbar_dialog;
      View toolbarDialog = ViewBindings.findChildViewById(rootView, id);
      if (toolbarDialog == null) {
        break missingId;
      }
      // Reached only once the toolbar_dialog view exists; exceptions from this call pass through
      // unchanged.
      ViewToolbarDialogBinding binding_toolbarDialog = ViewToolbarDialogBinding.bind(toolbarDialog);

      return new DialogDocumentsBinding((ConstraintLayout) rootView, recycler, binding_toolbarDialog);
    }
    // With recycler missing, the message names recycler and the toolbar is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
