/*
 * Holds the views of a collection item card rooted at a CardView: a clickable FrameLayout area, an
 * image, a title and a price text. It has no bind or inflate method, so callers pass the views and
 * a variant number to the constructor.
 */
package com.ub.onlinetours.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

public final class CollectionSimpleBlockItemBinding implements ViewBinding {
  // Which layout variant this binding was created from.
  public final int $r8$classId;

  @NonNull
  public final CardView rootView;

  @NonNull
  public final FrameLayout clickableArea;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvPrice;

  /**
   * Stores the arguments as given, with no null checks, and keeps the caller's variant number
   * unchanged.
   */
  public CollectionSimpleBlockItemBinding(@NonNull CardView rootView,
      @NonNull FrameLayout clickableArea, @NonNull ImageView image, @NonNull TextView title,
      @NonNull TextView tvPrice, int $r8$classId) {
    this.$r8$classId = $r8$classId;
    this.rootView = rootView;
    this.clickableArea = clickableArea;
    this.image = image;
    this.title = title;
    this.tvPrice = tvPrice;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
