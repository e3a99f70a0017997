/*
 * Holds a CardView photo cell and its single ImageView; inflate builds it with variant 0, and
 * getRoot returns the card for every variant.
 */
package com.ub.onlinetours.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.ub.onlinetours.R;

public final class ItemGalleryPhotoBinding implements ViewBinding {
  // Identifies which layout this binding instance was created for.
  public final int variant;

  @NonNull
  public final CardView rootView;

  @NonNull
  public final ImageView ivPhoto;

  /**
   * The variant is stored as given; getRoot returns the same card whatever it is.
   */
  public ItemGalleryPhotoBinding(@NonNull CardView rootView,
      @NonNull ImageView ivPhoto, int variant) {
    this.variant = variant;
    this.rootView = rootView;
    this.ivPhoto = ivPhoto;
  }

  @Override
  @NonNull
  public View getRoot() {
    switch (variant) {
      case 0:
        return rootView;
      case 1:
        return rootView;
      case 2:
        return rootView;
      default:
        return rootView;
    }
  }

  /**
   * The hotel gallery's photo cell (variant 0).
   */
  @NonNull
  public static ItemGalleryPhotoBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_gallery_photo, parent, false);
    // Attaching happens only when requested and a parent exists, so a null parent with
    // attachToParent true just returns an unattached card.
    if (attachToParent && parent != null) {
      parent.addView(root);
    }
    // The root is cast to CardView, and iv_photo is found with findViewById, which searches the
    // card and its descendants.
    return new ItemGalleryPhotoBinding((CardView) root, (ImageView) root.findViewById(R.id.iv_photo), 0);
  }
}
