/*
 * Holds a root view of one of three types and records which in classId, so getRoot can cast
 * rootView back to the matching type. Only the LinearLayout constructor, which inflate uses, keeps
 * the icon and title views. The balloon-overlay and card constructors leave both fields null, so
 * callers must check classId or null before using them. inflate loads item_premium_button and
 * looks up button_icon and button_title with findViewById.
 */
package com.ub.onlinetours.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.skydoves.balloon.overlay.BalloonAnchorOverlayView;
import com.ub.onlinetours.R;

public final class ItemPremiumButtonBinding implements ViewBinding {
  // Tells which of the layouts sharing this class is bound
  public final int classId;

  @NonNull
  public final View rootView;

  // Set only by the premium banner's button variant (classId 2).
  public final ImageView buttonIcon;
  public final TextView buttonTitle;

  /**
   * Only rootView is stored; overlayView is not kept. classId 1 sends getRoot to its default
   * branch.
   */
  public ItemPremiumButtonBinding(@NonNull BalloonAnchorOverlayView rootView,
      @NonNull BalloonAnchorOverlayView overlayView) {
    this.classId = 1;
    this.rootView = rootView;
    this.buttonIcon = null;
    this.buttonTitle = null;
  }

  /**
   * The icon and text views passed here are not kept, so this variant exposes only its card root.
   */
  public ItemPremiumButtonBinding(@NonNull MaterialCardView rootView,
      @NonNull ImageView premiumIconLeft, @NonNull TextView textPremium) {
    this.classId = 0;
    this.rootView = rootView;
    this.buttonIcon = null;
    this.buttonTitle = null;
  }

  /**
   * Premium banner button with classId 2: an optional icon before the title.
   */
  public ItemPremiumButtonBinding(@NonNull LinearLayout rootView, @NonNull ImageView buttonIcon,
      @NonNull TextView buttonTitle) {
    this.classId = 2;
    this.rootView = rootView;
    this.buttonIcon = buttonIcon;
    this.buttonTitle = buttonTitle;
  }

  @NonNull
  public static ItemPremiumButtonBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The inflated root is cast to LinearLayout below, so item_premium_button's top element must
    // be a LinearLayout or the cast throws ClassCastException.
    View root = inflater.inflate(R.layout.item_premium_button, parent, attachToParent);
    return new ItemPremiumButtonBinding((LinearLayout) root,
        (ImageView) root.findViewById(R.id.button_icon), (TextView) root.findViewById(R.id.button_title));
  }

  @Override
  @NonNull
  public View getRoot() {
    // classId picks the cast: 0 is the card and 2 the linear layout. Any other value, including 1,
    // gets the balloon overlay.
    switch (classId) {
      case 0:
        return (MaterialCardView) rootView;
      case 2:
        return (LinearLayout) rootView;
      default:
        return (BalloonAnchorOverlayView) rootView;
    }
  }
}
