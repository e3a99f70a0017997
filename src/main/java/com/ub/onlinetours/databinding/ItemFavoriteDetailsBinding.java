/*
 * Holds the views of a hotel card as public final fields typed broadly (View, ViewGroup) so that
 * two different view shapes can fill the same names. Variant 0 comes from a ConstraintLayout root
 * with a ShapeableImageView, Chip shields and a FlexboxLayout tag row; variant 1 from a
 * LinearLayout root with FrameLayout and ImageView children. bind builds only variant 0, and
 * getRoot casts rootView back to the concrete root type chosen by variant, so variant and root
 * type have to agree.
 */
package com.ub.onlinetours.databinding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ub.onlinetours.R;

import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.chip.Chip;
import com.google.android.material.imageview.ShapeableImageView;

public final class ItemFavoriteDetailsBinding implements ViewBinding {
  // Identifies which layout this binding instance was created for.
  public final int variant;

  /**
   * Typed ViewGroup because it holds a ConstraintLayout for variant 0 and a LinearLayout for
   * variant 1; callers needing the concrete class must cast.
   */
  @NonNull
  public final ViewGroup rootView;

  @NonNull
  public final TextView hotelName;

  @NonNull
  public final ImageView iconFavorite;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView location;

  /**
   * rating, reviewInfo and both shields are plain View since their class differs per variant:
   * TextView or Chip in variant 0, FrameLayout or ImageView in variant 1.
   */
  @NonNull
  public final View rating;

  @NonNull
  public final View reviewInfo;

  @NonNull
  public final View shieldPremium;

  @NonNull
  public final View shieldWeRecommended;

  /**
   * A FlexboxLayout in variant 0 and a FrameLayout in variant 1.
   */
  @NonNull
  public final ViewGroup tags;

  /**
   * Variant 1 constructor, not used by bind; its parameter order differs from the field order,
   * with rating third.
   */
  public ItemFavoriteDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView hotelName, @NonNull FrameLayout rating,
      @NonNull ImageView iconFavorite, @NonNull FrameLayout reviewInfo, @NonNull ImageView image,
      @NonNull FrameLayout shieldPremium, @NonNull ImageView shieldWeRecommended,
      @NonNull FrameLayout tags, @NonNull TextView location) {
    this.variant = 1;
    this.rootView = rootView;
    this.hotelName = hotelName;
    this.rating = rating;
    this.iconFavorite = iconFavorite;
    this.reviewInfo = reviewInfo;
    this.image = image;
    this.shieldPremium = shieldPremium;
    this.shieldWeRecommended = shieldWeRecommended;
    this.tags = tags;
    this.location = location;
  }

  /**
   * Variant 0 constructor, the one bind uses; parameters follow the same order as bind's lookups.
   */
  public ItemFavoriteDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView hotelName, @NonNull ImageView iconFavorite,
      @NonNull ShapeableImageView image, @NonNull TextView location, @NonNull TextView rating,
      @NonNull TextView reviewInfo, @NonNull Chip shieldPremium,
      @NonNull Chip shieldWeRecommended, @NonNull FlexboxLayout tags) {
    this.variant = 0;
    this.rootView = rootView;
    this.hotelName = hotelName;
    this.iconFavorite = iconFavorite;
    this.image = image;
    this.location = location;
    this.rating = rating;
    this.reviewInfo = reviewInfo;
    this.shieldPremium = shieldPremium;
    this.shieldWeRecommended = shieldWeRecommended;
    this.tags = tags;
  }

  @Override
  @NonNull
  public View getRoot() {
    // The cast must match what the constructor stored: variant 0 expects a ConstraintLayout and
    // every other value a LinearLayout, otherwise ClassCastException.
    switch (variant) {
      case 0:
        return (ConstraintLayout) rootView;
      default:
        return (LinearLayout) rootView;
    }
  }

  /**
   * The favourite hotel card (item_favorite_details); each view is required, the first missing one
   * is named in the exception.
   */
  @NonNull
  public static ItemFavoriteDetailsBinding bind(@NonNull View rootView) {
    // Each successful lookup reassigns id before the next search, so when the nesting falls
    // through, id names the first child not found; e.g. a missing location skips rating onward and
    // reports R.id.location.
    int id = R.id.hotel_name;
    TextView hotelName = ViewBindings.findChildViewById(rootView, id);
    if (hotelName != null) {
      id = R.id.icon_favorite;
      ImageView iconFavorite = ViewBindings.findChildViewById(rootView, id);
      if (iconFavorite != null) {
        id = R.id.image;
        ShapeableImageView image = ViewBindings.findChildViewById(rootView, id);
        if (image != null) {
          id = R.id.location;
          TextView location = ViewBindings.findChildViewById(rootView, id);
          if (location != null) {
            id = R.id.rating;
            TextView rating = ViewBindings.findChildViewById(rootView, id);
            if (rating != null) {
              id = R.id.review_info;
              TextView reviewInfo = ViewBindings.findChildViewById(rootView, id);
              if (reviewInfo != null) {
                id = R.id.shield_premium;
                Chip shieldPremium = ViewBindings.findChildViewById(rootView, id);
                if (shieldPremium != null) {
                  id = R.id.shield_we_recommended;
                  Chip shieldWeRecommended = ViewBindings.findChildViewById(rootView, id);
                  if (shieldWeRecommended != null) {
                    id = R.id.tags;
                    FlexboxLayout tags = ViewBindings.findChildViewById(rootView, id);
                    if (tags != null) {
                      // Casting rootView to ConstraintLayout means a root of any other type fails
                      // here with ClassCastException even when all nine children exist.
                      return new ItemFavoriteDetailsBinding((ConstraintLayout) rootView, hotelName,
                          iconFavorite, image, location, rating, reviewInfo, shieldPremium,
                          shieldWeRecommended, tags);
                    }
                  }
                }
              }
            }
          }
        }
      }
    }
    // Reached only when a lookup returned null; getResourceName turns the numeric id into its
    // package:type/name form for the message.
    throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
  }
}
