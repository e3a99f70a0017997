/*
 * Binds the dialog_settings layout: a ConstraintLayout root, a LinearLayout found by
 * remove_account, and a nested ViewToolbarDialogBinding for the view found by toolbar_dialog.
 * inflate hands the inflated root to bind, which resolves both ids in order and throws a
 * NullPointerException naming the first one missing.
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

public final class DialogSettingsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout removeAccount;

  /**
   * A nested binding object, not a view; bind builds it from the view found by
   * R.id.toolbar_dialog.
   */
  @NonNull
  public final ViewToolbarDialogBinding toolbarDialog;

  public DialogSettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout removeAccount, @NonNull ViewToolbarDialogBinding toolbarDialog) {
    this.rootView = rootView;
    this.removeAccount = removeAccount;
    this.toolbarDialog = toolbarDialog;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSettingsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.remove_account;
      LinearLayout removeAccount = ViewBindings.findChildViewById(rootView, id);
      if (removeAccount == null) {
        break missingId;
      }

      id = R.id.toolbar_dialog;
      // Found as a plain View because it is passed on to ViewToolbarDialogBinding.bind rather than
      // stored directly.
      View toolbarDialog = ViewBindings.findChildViewById(rootView, id);
      if (toolbarDialog == null) {
        break missingId;
      }
      // Runs only after toolbar_dialog was found, so it never receives null from this method.
      ViewToolbarDialogBinding binding_toolbarDialog = ViewToolbarDialogBinding.bind(toolbarDialog);

      return new DialogSettingsBinding((ConstraintLayout) rootView, removeAccount, binding_toolbarDialog);
    }
    // id still holds whichever of the two ids failed, for example toolbar_dialog when
    // remove_account was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
