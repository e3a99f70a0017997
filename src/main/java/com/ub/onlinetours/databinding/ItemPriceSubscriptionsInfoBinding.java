package com.ub.onlinetours.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Holds a frame root plus background, icon, title and subtitle views. All five are declared
 * non-null, and the constructor stores them without checking.
 */
public final class ItemPriceSubscriptionsInfoBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView priceSubscriptionsBackground;

  @NonNull
  public final ImageView priceSubscriptionsIcon;

  @NonNull
  public final TextView priceSubscriptionsSubtitle;

  @NonNull
  public final TextView priceSubscriptionsTitle;

  public ItemPriceSubscriptionsInfoBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView priceSubscriptionsBackground, @NonNull ImageView priceSubscriptionsIcon,
      @NonNull TextView priceSubscriptionsSubtitle, @NonNull TextView priceSubscriptionsTitle) {
    this.rootView = rootView;
    this.priceSubscriptionsBackground = priceSubscriptionsBackground;
    this.priceSubscriptionsIcon = priceSubscriptionsIcon;
    this.priceSubscriptionsSubtitle = priceSubscriptionsSubtitle;
    this.priceSubscriptionsTitle = priceSubscriptionsTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
