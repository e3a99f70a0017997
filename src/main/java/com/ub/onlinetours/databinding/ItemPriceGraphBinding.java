package com.ub.onlinetours.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Holds a linear root with cost and date text views. It has no classId, so getRoot needs no
 * switch.
 */
public final class ItemPriceGraphBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView costText;

  @NonNull
  public final TextView dateText;

  public ItemPriceGraphBinding(@NonNull LinearLayout rootView, @NonNull TextView costText,
      @NonNull TextView dateText) {
    this.rootView = rootView;
    this.costText = costText;
    this.dateText = dateText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
