package com.ub.onlinetours.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ub.onlinetours.views.buttons.OLTButton;

/**
 * Two OLTButton fields, btnAuth and btnAuth2, plus a close ImageView inside a nested
 * ConstraintLayout.
 */
public final class DialogAuthAlredyBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final OLTButton btnAuth;

  @NonNull
  public final OLTButton btnAuth2;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final ConstraintLayout constraintLayout3;

  /**
   * btnAuth and btnAuth2 share a type. Passing them in the wrong order compiles and binds each to
   * the other's field.
   */
  public DialogAuthAlredyBinding(@NonNull ConstraintLayout rootView, @NonNull OLTButton btnAuth,
      @NonNull OLTButton btnAuth2, @NonNull ImageView closeButton,
      @NonNull ConstraintLayout constraintLayout3) {
    this.rootView = rootView;
    this.btnAuth = btnAuth;
    this.btnAuth2 = btnAuth2;
    this.closeButton = closeButton;
    this.constraintLayout3 = constraintLayout3;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
