/*
 * Wraps the dialog_faqs layout: question and answer text views, an OLTButton and an included
 * toolbar under a ConstraintLayout root. inflate builds the tree and hands its root to bind. bind
 * requires all four ids, converts the toolbar with ViewToolbarDialogBinding.bind and stores the
 * rest in final fields. The first missing id is reported in a NullPointerException.
 */
package com.ub.onlinetours.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ub.onlinetours.views.buttons.OLTButton;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.ub.onlinetours.R;

public final class DialogFaqsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView answer;

  @NonNull
  public final OLTButton faqsButton;

  @NonNull
  public final TextView question;

  @NonNull
  public final ViewToolbarDialogBinding toolbarDialog;

  /**
   * answer and question are both TextView and come second and fourth, so swapping them compiles
   * but binds each field to the other view.
   */
  public DialogFaqsBinding(@NonNull ConstraintLayout rootView, @NonNull TextView answer,
      @NonNull OLTButton faqsButton, @NonNull TextView question,
      @NonNull ViewToolbarDialogBinding toolbarDialog) {
    this.rootView = rootView;
    this.answer = answer;
    this.faqsButton = faqsButton;
    this.question = question;
    this.toolbarDialog = toolbarDialog;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFaqsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFaqsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent only contributes layout params during inflation; attachToParent true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.dialog_faqs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFaqsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.answer;
      TextView answer = ViewBindings.findChildViewById(rootView, id);
      if (answer == null) {
        break missingId;
      }

      id = R.id.faqs_button;
      OLTButton faqsButton = ViewBindings.findChildViewById(rootView, id);
      if (faqsButton == null) {
        break missingId;
      }

      id = R.id.question;
      TextView question = ViewBindings.findChildViewById(rootView, id);
      if (question == null) {
        break missingId;
      }

      id = R.id.toolbar_dialog;
      View toolbarDialog = ViewBindings.findChildViewById(rootView, id);
      // A null here is reported under toolbar_dialog, so ViewToolbarDialogBinding.bind only ever
      // receives a view that was found.
      if (toolbarDialog == null) {
        break missingId;
      }
      ViewToolbarDialogBinding binding_toolbarDialog = ViewToolbarDialogBinding.bind(toolbarDialog);

      return new DialogFaqsBinding((ConstraintLayout) rootView, answer, faqsButton, question, binding_toolbarDialog);
    }
    // For example, with question missing, id is R.id.question and the toolbar is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
