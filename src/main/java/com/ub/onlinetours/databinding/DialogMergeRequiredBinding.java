package com.ub.onlinetours.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ub.onlinetours.views.buttons.OLTButton;

/** A view binding object for a view of the {@code dialog_merge_required} layout. */
public final class DialogMergeRequiredBinding implements ViewBinding {
  /**
   * getRoot() returns this field, typed only as View.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /** The {@code btn_auth} view. */
  @NonNull
  public final OLTButton btnAuth;

  /** The {@code btn_auth2} view. */
  @NonNull
  public final OLTButton btnAuth2;

  /** The {@code text_view_15} view. */
  @NonNull
  public final TextView textView15;

  /**
   * btnAuth and btnAuth2 are both OLTButton, so passing them in the wrong order compiles and binds
   * each field to the other button.
   */
  public DialogMergeRequiredBinding(@NonNull ConstraintLayout rootView,
      @NonNull OLTButton btnAuth, @NonNull OLTButton btnAuth2, @NonNull TextView textView15) {
    this.rootView = rootView;
    this.btnAuth = btnAuth;
    this.btnAuth2 = btnAuth2;
    this.textView15 = textView15;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
