package com.ub.onlinetours.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.ub.onlinetours.views.buttons.OLTButton;

/**
 * Holds the views of one dialog layout. All fields are final, so a binding stays tied to the views
 * it was built with.
 */
public final class DialogAuthAlredyRegBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final OLTButton btnAuth;

  @NonNull
  public final OLTButton btnAuth2;

  @NonNull
  public final ShimmerFrameLayout shimmerFlTourView;

  @NonNull
  public final TextView textView15;

  @NonNull
  public final TextView textView16;

  /**
   * btnAuth and btnAuth2 share a type, as do textView15 and textView16. Arguments are positional,
   * so swapping either pair compiles but binds the wrong view.
   */
  public DialogAuthAlredyRegBinding(@NonNull ConstraintLayout rootView,
      @NonNull OLTButton btnAuth, @NonNull OLTButton btnAuth2,
      @NonNull ShimmerFrameLayout shimmerFlTourView, @NonNull TextView textView15,
      @NonNull TextView textView16) {
    this.rootView = rootView;
    this.btnAuth = btnAuth;
    this.btnAuth2 = btnAuth2;
    this.shimmerFlTourView = shimmerFlTourView;
    this.textView15 = textView15;
    this.textView16 = textView16;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
