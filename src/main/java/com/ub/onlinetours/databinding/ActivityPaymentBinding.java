/*
 * Exposes the root ConstraintLayout and the single LinearLayout loader found in the
 * fragment_payment layout. Both inflate overloads end in bind, which requires payment_loader to
 * exist and otherwise throws NullPointerException with its resource name.
 */
package com.ub.onlinetours.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.ub.onlinetours.R;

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

  @NonNull
  public static ActivityPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPaymentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The layout inflated is fragment_payment; parent is passed only for layout parameters, and
    // addView below needs it non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPaymentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.payment_loader;
      LinearLayout paymentLoader = ViewBindings.findChildViewById(rootView, id);
      if (paymentLoader == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or the cast fails.
      return new ActivityPaymentBinding((ConstraintLayout) rootView, paymentLoader);
    }
    // Reachable only when payment_loader was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
