/*
 * Binds the dialog_passport_details layout, including a nested toolbar that has a binding of its
 * own. bind looks up two InputText fields, an OLTButton and the toolbar root in that order. It
 * then delegates the toolbar's own views to ViewToolbarDialogBinding.bind before building this
 * object. A failed lookup at this level throws with the missing id, and a failure inside the
 * nested bind surfaces from that call.
 */
package com.ub.onlinetours.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ub.onlinetours.views.buttons.OLTButton;
import com.ub.onlinetours.views.inputs.InputText;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.ub.onlinetours.R;

/** A view binding object for a view of the {@code dialog_passport_details} layout. */
public final class DialogPassportDetailsBinding implements ViewBinding {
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

  @NonNull
  public static DialogPassportDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPassportDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated without attaching, so the caller's attachToParent flag alone decides whether
    // addView runs.
    View root = inflater.inflate(R.layout.dialog_passport_details, parent, false);
    if (attachToParent) {
      // Needs a non-null parent, since it runs only when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPassportDetailsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.date_of_issue_input;
      InputText dateOfIssueInput = ViewBindings.findChildViewById(rootView, id);
      if (dateOfIssueInput == null) {
        break missingId;
      }

      id = R.id.passport_input;
      InputText passportInput = ViewBindings.findChildViewById(rootView, id);
      if (passportInput == null) {
        break missingId;
      }

      id = R.id.save_button;
      OLTButton saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.toolbar_dialog;
      // Looked up as a plain View because only its root is needed here; the typed children are
      // resolved by the nested binding.
      View toolbarDialog = ViewBindings.findChildViewById(rootView, id);
      if (toolbarDialog == null) {
        break missingId;
      }
      // Runs only after the toolbar root is found, so the nested bind never receives null. Its own
      // missing views are reported by that binding, not by the throw below.
      ViewToolbarDialogBinding binding_toolbarDialog = ViewToolbarDialogBinding.bind(toolbarDialog);

      return new DialogPassportDetailsBinding((ConstraintLayout) rootView, dateOfIssueInput, passportInput, saveButton, binding_toolbarDialog);
    }
    // Turns the numeric id into its resource name so the message reads as a layout id rather than
    // a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
