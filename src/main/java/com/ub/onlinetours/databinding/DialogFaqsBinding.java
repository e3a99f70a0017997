package com.ub.onlinetours.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ub.onlinetours.views.buttons.OLTButton;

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
   * question and answer are both TextView. The constructor takes answer before question, so
   * passing them in reading order swaps the two texts without a compile error.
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
}
