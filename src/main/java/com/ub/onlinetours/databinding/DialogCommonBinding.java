package com.ub.onlinetours.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ub.onlinetours.views.buttons.OLTButton;

public final class DialogCommonBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final OLTButton deleteButton;

  @NonNull
  public final OLTButton primaryButton;

  @NonNull
  public final OLTButton secondaryButton;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  /**
   * deleteButton, primaryButton and secondaryButton share the OLTButton type, and title and
   * subtitle are both TextView. Arguments are positional, so any reordering within those groups
   * compiles and points fields at the wrong views.
   */
  public DialogCommonBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView closeButton,
      @NonNull OLTButton deleteButton, @NonNull OLTButton primaryButton,
      @NonNull OLTButton secondaryButton, @NonNull TextView subtitle, @NonNull TextView title) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.deleteButton = deleteButton;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
