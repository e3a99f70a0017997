package com.ub.onlinetours.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binds only a root ConstraintLayout and paymentLoader; both references are final and fixed at
 * construction.
 */
public final class ActivityPaymentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout paymentLoader;

  public ActivityPaymentBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout paymentLoader) {
    this.rootView = rootView;
    this.paymentLoader = paymentLoader;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
