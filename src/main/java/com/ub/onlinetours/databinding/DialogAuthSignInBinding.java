package com.ub.onlinetours.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.tabs.TabLayout;
import com.ub.onlinetours.views.buttons.OLTButton;
import com.ub.onlinetours.views.inputs.InputText;

/**
 * Root is a ConstraintLayout, and getRoot returns it unchanged.
 */
public final class DialogAuthSignInBinding implements ViewBinding {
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
  public final TabLayout tabLayout;

  @NonNull
  public final TextView textView13;

  public DialogAuthSignInBinding(@NonNull ConstraintLayout rootView, @NonNull OLTButton btnAuth,
      @NonNull InputText etEmail, @NonNull InputText etPhone,
      @NonNull ShimmerFrameLayout shimmerFlTourView, @NonNull TabLayout tabLayout,
      @NonNull TextView textView13) {
    this.rootView = rootView;
    this.btnAuth = btnAuth;
    this.etEmail = etEmail;
    this.etPhone = etPhone;
    this.shimmerFlTourView = shimmerFlTourView;
    this.tabLayout = tabLayout;
    this.textView13 = textView13;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
