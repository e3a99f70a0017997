package com.ub.onlinetours.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Keeps the toolbar as a nested binding rather than a view; its views and root are reached through
 * toolbarDialog.
 */
public final class DialogSettingsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout removeAccount;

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

}
