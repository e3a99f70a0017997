package com.ub.onlinetours.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.ub.onlinetours.views.buttons.OLTButton;

/**
 * Three OLTButton fields share one type, so the constructor order call, max, telegram alone
 * decides which button each field holds; the toolbar is a nested binding.
 */
public final class DialogSocialBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final OLTButton call;

  @NonNull
  public final OLTButton max;

  @NonNull
  public final OLTButton telegram;

  @NonNull
  public final ViewToolbarDialogBinding toolbar;

  public DialogSocialBinding(@NonNull LinearLayout rootView, @NonNull OLTButton call,
      @NonNull OLTButton max, @NonNull OLTButton telegram,
      @NonNull ViewToolbarDialogBinding toolbar) {
    this.rootView = rootView;
    this.call = call;
    this.max = max;
    this.telegram = telegram;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
