package com.ub.onlinetours.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ub.onlinetours.views.buttons.OLTButton;
import com.ub.onlinetours.views.inputs.InputText;

/** A view binding object for a view of the {@code dialog_promo_code} layout. */
public final class DialogPromoCodeBinding implements ViewBinding {
  /**
   * Only this field, not topBarContainer, is what getRoot() returns.
   */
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
   * rootView and topBarContainer are both ConstraintLayout. Swapping them compiles, and getRoot()
   * would then return the top bar instead of the layout root.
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
}
