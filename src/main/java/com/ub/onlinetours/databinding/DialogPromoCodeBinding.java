/*
 * Binds the dialog_promo_code layout. An OLTButton, an InputText and a nested ConstraintLayout are
 * found by id below the ConstraintLayout root and stored with it. Both inflate overloads end in
 * bind, so every construction path performs the same three checks and throws on the first missing
 * view.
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

/** A view binding object for a view of the {@code dialog_promo_code} layout. */
public final class DialogPromoCodeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /** The {@code action} view. */
  @NonNull
  public final OLTButton action;

  /** The {@code promo_code} view. */
  @NonNull
  public final InputText promoCode;

  /** The {@code top_bar_container} view. */
  @NonNull
  public final ConstraintLayout topBarContainer;

  /**
   * Performs no checks; code that builds the object directly must supply matching views itself.
   */
  public DialogPromoCodeBinding(@NonNull ConstraintLayout rootView, @NonNull OLTButton action,
      @NonNull InputText promoCode, @NonNull ConstraintLayout topBarContainer) {
    this.rootView = rootView;
    this.action = action;
    this.promoCode = promoCode;
    this.topBarContainer = topBarContainer;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPromoCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the inflater has no parent to build layout params for the root
    // and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPromoCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_promo_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPromoCodeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The lookup order fixes which id is reported: with both action and promo_code missing, only
      // action is named.
      id = R.id.action;
      OLTButton action = ViewBindings.findChildViewById(rootView, id);
      if (action == null) {
        break missingId;
      }

      id = R.id.promo_code;
      InputText promoCode = ViewBindings.findChildViewById(rootView, id);
      if (promoCode == null) {
        break missingId;
      }

      id = R.id.top_bar_container;
      // A child ConstraintLayout, always a different object from rootView because only descendants
      // are searched.
      ConstraintLayout topBarContainer = ViewBindings.findChildViewById(rootView, id);
      if (topBarContainer == null) {
        break missingId;
      }

      return new DialogPromoCodeBinding((ConstraintLayout) rootView, action, promoCode, topBarContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
