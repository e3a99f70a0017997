package com.ub.onlinetours.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.skydoves.balloon.overlay.BalloonAnchorOverlayView;

/**
 * Binding shared by two layouts. classId records which constructor built it, and getRoot uses it
 * to pick the cast.
 */
public final class ItemPremiumButtonBinding implements ViewBinding {
  // Tells which of the layouts sharing this class is bound
  public final int classId;

  @NonNull
  public final View rootView;

  /**
   * Overlay variant with classId 1. The overlayView argument is accepted but never stored.
   */
  public ItemPremiumButtonBinding(@NonNull BalloonAnchorOverlayView rootView,
      @NonNull BalloonAnchorOverlayView overlayView) {
    this.classId = 1;
    this.rootView = rootView;
  }

  /**
   * Card variant with classId 0. Only the root is kept; the icon and text arguments are dropped.
   */
  public ItemPremiumButtonBinding(@NonNull MaterialCardView rootView,
      @NonNull ImageView premiumIconLeft, @NonNull TextView textPremium) {
    this.classId = 0;
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Every classId other than 0 is cast to the overlay type, so another variant would need its
    // own case here.
    switch (classId) {
      case 0:
        return (MaterialCardView) rootView;
      default:
        return (BalloonAnchorOverlayView) rootView;
    }
  }
}
