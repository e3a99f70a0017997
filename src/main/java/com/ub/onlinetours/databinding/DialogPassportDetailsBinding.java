package com.ub.onlinetours.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ub.onlinetours.views.buttons.OLTButton;
import com.ub.onlinetours.views.inputs.InputText;

/** A view binding object for a view of the {@code dialog_passport_details} layout. */
public final class DialogPassportDetailsBinding implements ViewBinding {
  /**
   * Root of the inflated layout. getRoot() returns this instance typed only as View.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /** The {@code date_of_issue_input} view. */
  @NonNull
  public final InputText dateOfIssueInput;

  /** The {@code passport_input} view. */
  @NonNull
  public final InputText passportInput;

  /** The {@code save_button} view. */
  @NonNull
  public final OLTButton saveButton;

  /** The {@code toolbar_dialog} view. */
  @NonNull
  public final ViewToolbarDialogBinding toolbarDialog;

  /**
   * toolbarDialog arrives as a binding, not a View, so the toolbar's own views are reached through
   * it. dateOfIssueInput and passportInput are both InputText, so their order must match the
   * parameter list.
   */
  public DialogPassportDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull InputText dateOfIssueInput, @NonNull InputText passportInput,
      @NonNull OLTButton saveButton, @NonNull ViewToolbarDialogBinding toolbarDialog) {
    this.rootView = rootView;
    this.dateOfIssueInput = dateOfIssueInput;
    this.passportInput = passportInput;
    this.saveButton = saveButton;
    this.toolbarDialog = toolbarDialog;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
