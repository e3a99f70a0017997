package com.ub.onlinetours.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.ub.onlinetours.views.buttons.OLTButton;
import com.ub.onlinetours.views.inputs.InputText;

/**
 * Dialog views: one OLTButton, two InputText fields, a ShimmerFrameLayout and a label.
 */
public final class DialogAddChangePhoneOrEmailBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final OLTButton btnAuth;

  @NonNull
  public final InputText etEmail;

  @NonNull
  public final InputText etPhone;

  @NonNull
  public final ShimmerFrameLayout shimmerFlTourView;

  @NonNull
  public final TextView textView14;

  /**
   * etEmail and etPhone share the InputText type, so only their argument order separates them.
   */
  public DialogAddChangePhoneOrEmailBinding(@NonNull ConstraintLayout rootView,
      @NonNull OLTButton btnAuth, @NonNull InputText etEmail, @NonNull InputText etPhone,
      @NonNull ShimmerFrameLayout shimmerFlTourView, @NonNull TextView textView14) {
    this.rootView = rootView;
    this.btnAuth = btnAuth;
    this.etEmail = etEmail;
    this.etPhone = etPhone;
    this.shimmerFlTourView = shimmerFlTourView;
    this.textView14 = textView14;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
